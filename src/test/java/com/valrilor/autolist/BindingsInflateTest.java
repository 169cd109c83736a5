/*
 * Finds every generated binding class by listing the databinding package folder on the test
 * classpath. It then inflates each layout through whichever static method that binding offers.
 * Failures are collected rather than thrown, so one run reports every broken binding at once. The
 * listing only works when that folder is a real directory on disk.
 */
package com.valrilor.autolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;


import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * Every view binding of the build inflates its layout and finds each view it binds: a layout that
 * lacks a view or holds one of another type fails here, as it would when its screen opens.
 */
@RunWith(AppHostRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // a screen of the app's theme: layouts that hold fragments inflate only in an activity
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Converting to a File needs a file URI, so the classes must not be inside a jar.
        URL dir = BindingsInflateTest.class.getResource("/com/valrilor/autolist/databinding/");
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (File f : new File(dir.toURI()).listFiles()) {
            String name = f.getName();
            // Only names ending in "Binding.class" count; inner classes such as
            // "FooBinding$1.class" do not end that way and are skipped.
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> binding = Class.forName("com.valrilor.autolist.databinding." + name.replace(".class", ""));
            try {
                inflate(binding, inflater);
                checked++;
            } catch (InvocationTargetException e) {
                failures.add(binding.getSimpleName() + ": " + rootCause(e));
            } catch (RuntimeException e) {
                failures.add(binding.getSimpleName() + ": " + rootCause(e));
            }
        }
        // This fails the test when no binding was found, so an empty folder cannot pass.
        assertTrue("no binding was checked", checked > 0);
        assertEquals("bindings that fail: " + failures, 0, failures.size());
    }

    /**
     * Follows the chain of causes to the last one. For example, an InvocationTargetException that
     * wraps an inflate error, which wraps a ClassCastException, is reported as the
     * ClassCastException and its top stack frame.
     */
    private static String rootCause(Throwable e) {
        Throwable root = e;
        while (root.getCause() != null) {
            root = root.getCause();
        }
        StackTraceElement[] at = root.getStackTrace();
        return root + (at.length > 0 ? " at " + at[0] : "");
    }

    private static void inflate(Class<?> binding, LayoutInflater inflater) throws Exception {
        // A parent is needed so the root's layout params are resolved; false keeps the inflated
        // view unattached.
        FrameLayout parent = new FrameLayout(inflater.getContext());
        try {
            binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, false);
            return;
        } catch (NoSuchMethodException notThreeArgs) {
            // a <merge> layout: inflated into its parent
        }
        try {
            binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
            return;
        } catch (NoSuchMethodException bindOnly) {
            // bind() alone: the layout is named after the class
        }
        // Derives the layout name from the class name. "ItemVehicleRowBinding" loses its suffix,
        // gets an underscore before each capital that follows a lowercase letter or digit, and
        // becomes "item_vehicle_row".
        String layout = binding.getSimpleName().replaceAll("Binding$", "")
                .replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
        // getIdentifier returns 0 when no layout has that name, and the inflate below then fails.
        int id = inflater.getContext().getResources().getIdentifier(layout, "layout", "com.valrilor.autolist");
        // If a binding has none of the three methods, the NoSuchMethodException here ends the test
        // instead of being listed.
        Method bind = binding.getMethod("bind", View.class);
        bind.invoke(null, inflater.inflate(id, parent, false));
    }
}
