package com.fenlemex.xrayscannerprank.tools;

/**
 * Holds the parts that sos joins into the expected package name.
 */
public class SosPack {

    String odevPart = "odev",
            secondDot = ".",
            xraPart = "xra",
            yscPart ="ysc",
            annPart ="ann",
            erpPart = "erp",
            rankPart ="rank",
            comPart ="com",
            firstDot = ".",
            denPart = "den";

    // Checks the given package name against the expected one, assembled from parts
    public  boolean sos(String pn){
        // The parts are joined in a fixed order that differs from their declaration order, so
        // reordering the fields changes nothing.
        String pk = comPart + firstDot + denPart + odevPart + secondDot + xraPart + yscPart + annPart + erpPart + rankPart;
        return pk.equals(pn);
    }
}
