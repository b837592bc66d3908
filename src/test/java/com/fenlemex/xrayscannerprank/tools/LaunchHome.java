package com.fenlemex.xrayscannerprank.tools;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app: launches Home in Robolectric as the host does and prints what its screen shows.
 * Its name keeps it out of the normal test run; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchHome {

    @Test
    public void launch() {
        // setup() runs create, start and resume, as the host does.
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        System.out.println("Running package: " + home.getPackageName());
        System.out.println("Home's screen:");
        // The content frame holds whatever Home put on screen, which may be nothing.
        print(home.findViewById(android.R.id.content), "  ");
    }

    /**
     * Walks depth first, adding two spaces of indent per level.
     */
    private static void print(View view, String indent) {
        System.out.println(indent + view.getClass().getSimpleName()
                + (view instanceof ViewGroup ? " (" + ((ViewGroup) view).getChildCount() + " views)" : ""));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
