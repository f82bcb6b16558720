package com.pelrelor.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.util.TypedValue;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The code's id tables give the ids that the resource build assigned, and each resource loads. */
@RunWith(AppRunner.class)
public class ResourceIdsTest {
    private static final String[] TABLES = {
        "com.pelrelor.merchant.ViewIds", "com.pelrelor.merchant.LayoutRes", "com.pelrelor.merchant.StringRes",
        "com.example.commonutils.AnimResources", "com.example.commonutils.AttrResources",
        "com.example.commonutils.ColorResources", "com.example.commonutils.DimenIds",
        "com.example.commonutils.DimenResources", "com.example.commonutils.DrawableIds",
        "com.example.commonutils.FontIds", "com.example.commonutils.LayoutIds", "com.example.commonutils.MenuIds",
        "com.example.commonutils.StringResourceIds", "com.example.commonutils.StyleIds",
        "com.example.commonutils.ViewIds", "com.norvalia.ResourceIds", "com.nornenix.AnimationRes",
        "com.nornenix.ColorResources", "com.nornenix.DimensionIds", "com.nornenix.DrawableIds",
        "com.nornenix.LayoutIds", "com.nornenix.MenuIds", "com.nornenix.NpResourceIds", "com.nornenix.StringIds",
        "com.solritra.dmrcmnmoneytransfer.AnimResources", "com.solritra.dmrcmnmoneytransfer.AttrResources",
        "com.solritra.dmrcmnmoneytransfer.ColorResources", "com.solritra.dmrcmnmoneytransfer.IdResources",
        "com.solritra.dmrcmnmoneytransfer.LayoutResources", "com.solritra.dmrcmnmoneytransfer.StringResources",
        "com.solritra.dmrcmnmoneytransfer.StyleResources", "in.torvenor.sdk.gateway.ColorRes",
        "in.torvenor.sdk.gateway.DrawableRes", "in.torvenor.sdk.gateway.IdRes", "in.torvenor.sdk.gateway.LayoutRes",
        "in.torvenor.sdk.gateway.StringRes", "com.torvenor.torvenor_permissions.LayoutIds",
        "com.torvenor.torvenor_permissions.RationaleIds",
    };

    /** The resource type that each type byte of the tables stands for. */
    private static final Map<Integer, String> TYPES = Map.ofEntries(Map.entry(0x01, "anim"), Map.entry(0x03, "array"),
            Map.entry(0x06, "color"), Map.entry(0x07, "dimen"), Map.entry(0x08, "drawable"), Map.entry(0x09, "font"),
            Map.entry(0x0a, "id"), Map.entry(0x0b, "integer"), Map.entry(0x0d, "layout"), Map.entry(0x0f, "menu"),
            Map.entry(0x13, "string"), Map.entry(0x14, "style"));

    @Test
    public void everyBuiltResourceHasItsTableId() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (String table : TABLES) {
            Class<?> type;
            try {
                type = Class.forName(table);
            } catch (ClassNotFoundException notInBuildYet) {
                continue;
            }
            for (Field field : type.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) || field.getType() != int.class) {
                    continue;
                }
                int id = field.getInt(null);
                String kind = TYPES.get(id >> 16 & 0xff);
                int built = res.getIdentifier(field.getName(), kind, "com.pelrelor.merchant");
                if (built == 0 && kind.equals("style")) {
                    built = res.getIdentifier(field.getName().replace('_', '.'), kind, "com.pelrelor.merchant");
                }
                if (built == 0) {
                    continue;
                }
                assertEquals(table + "." + field.getName(), id, built);
                TypedValue value = new TypedValue();
                if (kind.equals("id")) {
                    assertEquals(field.getName(), res.getResourceEntryName(id));
                } else if (kind.equals("style")) {
                    res.newTheme().applyStyle(id, true);
                } else if (kind.equals("array")) {
                    res.obtainTypedArray(id).recycle();
                } else {
                    res.getValue(id, value, true);
                    assertNotNull(table + "." + field.getName(), value.coerceToString());
                }
                checked++;
            }
        }
        assertTrue("no resource of the tables is built", checked > 0);
    }
}
