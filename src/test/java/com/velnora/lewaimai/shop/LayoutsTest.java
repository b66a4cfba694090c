package com.velnora.lewaimai.shop;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Inflates every compiled view binding (databinding/*Binding) through its own inflate(): a layout
 * that lacks a view the binding needs, or holds it with another type, makes its bind() throw.
 * ActivityMarkShopLocationBinding is left out: no code uses it, and its map view has another SDK's
 * type than the one that the screen of the same layout (shopinfo/manager/MarkShopLocationActivity) casts.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    private static final String PACKAGE = "com.velnora.lewaimai.shop.databinding";

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // This reads the package as a folder on disk, so the bindings must be compiled classes in
        // a directory, not in a jar.
        URL dir = getClass().getClassLoader().getResource(PACKAGE.replace('.', '/'));
        // Names with "$" are inner classes, not bindings.
        String[] names = new File(dir.toURI()).list((d, n) -> n.endsWith("Binding.class") && !n.contains("$")
                && !n.equals("ActivityMarkShopLocationBinding.class"));
        // Sorting keeps the failure list in a stable order.
        Arrays.sort(names);
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            // The "- 6" strips ".class".
            Class<?> binding = Class.forName(PACKAGE + "." + name.substring(0, name.length() - 6));
            try {
                try {
                    binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (NoSuchMethodException mergeLayout) {
                    // a <merge> layout: its views go into the parent given
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    inflate.invoke(null, inflater, new FrameLayout(inflater.getContext()));
                }
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                while (cause.getCause() != null && cause.getMessage() == null) cause = cause.getCause();
                failures.add(binding.getSimpleName() + ": " + cause);
            }
        }
        // This stops an empty folder from passing as "no failures".
        assertTrue("no bindings found", names.length > 0);
        assertTrue(failures.size() + " of " + names.length + " bindings fail:\n" + String.join("\n", failures),
                failures.isEmpty());
    }
}
