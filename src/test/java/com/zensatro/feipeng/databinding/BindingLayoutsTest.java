/*
 * Checks, under Robolectric with the app theme, that each layout in R.layout whose name maps to a
 * generated binding class inflates through DataBindingUtil into exactly that class. It also checks
 * that every public instance field of the resulting binding holds a View, recursing into nested
 * bindings. Layouts with no matching class are skipped, and the number checked must come to 164.
 */
package com.zensatro.feipeng.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.zensatro.feipeng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * Only public non-static fields are checked, and nested bindings are walked by recursion. The
     * where prefix grows by one field name at each level, so a failure message names the full
     * path, as layout.field.field.
     */
    private static void assertViewsSet(String where, ViewDataBinding binding) throws Exception {
        for (Field field : binding.getClass().getDeclaredFields()) {
            if (!Modifier.isPublic(field.getModifiers()) || Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            Object value = field.get(binding);
            assertNotNull(where + "." + field.getName(), value);
            if (value instanceof ViewDataBinding) {
                assertViewsSet(where + "." + field.getName(), (ViewDataBinding) value);
            } else {
                assertTrue(where + "." + field.getName(), value instanceof View);
            }
        }
    }

    @Test
    public void everyMappedLayoutInflatesIntoItsBindingWithEachViewSet() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        int bound = 0;
        for (Field layout : R.layout.class.getFields()) {
            // Capitalises each underscore-separated part and joins them, so activity_main becomes
            // ActivityMain and then ActivityMainBinding.
            StringBuilder name = new StringBuilder();
            for (String part : layout.getName().split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            Class<?> bindingClass;
            try {
                bindingClass = Class.forName("com.zensatro.feipeng.databinding." + name + "Binding");
            } catch (ClassNotFoundException e) {
                continue;
            }
            // A null parent with attachToParent false inflates a free-standing root, and
            // layout.getInt(null) reads the static resource id.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null), null, false);
            assertNotNull(layout.getName(), binding);
            assertEquals(layout.getName(), bindingClass, binding.getClass());
            assertViewsSet(layout.getName(), binding);
            bound++;
        }
        // The exact count ties the test to the set of bound layouts. Adding or removing one, or a
        // name that no longer maps to its class, changes the count and fails here.
        assertEquals(164, bound);
    }
}
