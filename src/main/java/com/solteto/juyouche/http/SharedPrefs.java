/*
 * Wraps one private preferences file with typed getters and a put method. put picks the write
 * method from the value's runtime type and commits at once. Each instance creates one editor and
 * reuses it for every write.
 */
package com.solteto.juyouche.http;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {
	
	private static String prefsName = "JuYouChe_Share";
	
	private SharedPreferences prefs = null;
	
	private SharedPreferences.Editor editor = null;
	
    public SharedPrefs(final Context context) {
        this.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        this.editor = this.prefs.edit();
    }
    
    public int getInt(String key, int defaultValue) {
    	return this.prefs.getInt(key, defaultValue);
    }
    
    public long getLong(String key, long defaultValue) {
    	return this.prefs.getLong(key, defaultValue);
    }
    
	/**
	 * Returns this so puts can be chained, and each commit writes synchronously.
	 */
	public SharedPrefs put(String key, Object value) {
    	if (value instanceof Boolean) {
    		editor.putBoolean(key, ((Boolean)value).booleanValue()).commit();
    	} else if (value instanceof Integer || value instanceof Byte) {
    		editor.putInt(key, ((Integer)value).intValue()).commit();
    	} else if (value instanceof Long) {
    		editor.putLong(key, ((Long)value).longValue()).commit();
    	} else if (value instanceof Float) {
    		editor.putFloat(key, ((Float)value).floatValue()).commit();
    	} else if (value instanceof Double) {
    		editor.putFloat(key, ((Double)value).floatValue()).commit();
    	} else if (value instanceof String) {
    		editor.putString(key, (String)value).commit();
    	}
    		
    	// Values of any other type, null included, fall through without being stored.
    	return this;
    }
    
    public String getString(String key, String defaultValue) {
    	return this.prefs.getString(key, defaultValue);
    }
    
    public boolean contains(String key) {
    	return this.prefs.contains(key);
    }
    
    public boolean getBoolean(String key, boolean defaultValue) {
    	return this.prefs.getBoolean(key, defaultValue);
    }
}
