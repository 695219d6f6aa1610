/*
 * Looks up three non-public list view methods once, when the class initializes, and makes them
 * callable through reflection. reflectionAvailable records whether all three lookups succeeded.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

/**
 * Reflection handles for internal ListView methods.
 */
public abstract class ListViewReflection {
    public static Method positionSelectorMethod;
    public static Method setSelectedPositionIntMethod;
    public static Method setNextSelectedPositionIntMethod;
    public static boolean reflectionAvailable;

    static {
        try {
            boolean selectorSuccess = true;
            Class<Integer> integerType = int.class;
            // Parameter types must match the platform signature exactly, and getDeclaredMethod
            // finds only methods declared on that exact class, not inherited ones.
            Method positionSelectorValid = AbsListView.class.getDeclaredMethod("positionSelector", integerType, View.class, boolean.class, float.class, float.class);
            positionSelectorMethod = positionSelectorValid;
            positionSelectorValid.setAccessible(true);
            Method setSelectedValid = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", integerType);
            setSelectedPositionIntMethod = setSelectedValid;
            setSelectedValid.setAccessible(true);
            Method setNextSelectedValid = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", integerType);
            setNextSelectedPositionIntMethod = setNextSelectedValid;
            setNextSelectedValid.setAccessible(true);
            // Reached only after all three lookups succeed. A NoSuchMethodException leaves the
            // flag false, while handles found before the failure stay assigned.
            reflectionAvailable = selectorSuccess;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
}
