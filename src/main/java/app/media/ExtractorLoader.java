/*
 * Declares a single method that returns a reflective Constructor and may throw the listed
 * reflection exceptions.
 */
package app.media;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public interface ExtractorLoader {
  Constructor getExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;
}
