package reflection;

import java.lang.reflect.Constructor;
import java.util.logging.Logger;

public final class ReflectionHelper {
    public static final Logger logger = Logger.getLogger(ReflectionHelper.class.getName());

    public static String constructorToString(Constructor<?> constructor) {
        return com.google.gson.internal.reflect.ReflectionHelper.constructorToString(constructor);
    }
}
