// Stand-in for the Bukkit server API (not served here).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class FileConfiguration {
    protected Map<String, Object> map = new LinkedHashMap<>();

    public Object get(String path){
        Object value = map;
        for(String key : path.split("\\.")){
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    public boolean isSet(String path){
        return get(path) != null;
    }

    public String getString(String path){
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public List<String> getStringList(String path){
        List<String> list = new ArrayList<>();
        if(get(path) instanceof List){
            for(Object value : (List<?>) get(path)){
                // Here every element becomes text; Bukkit keeps only strings and primitive
                // wrappers.
                list.add(String.valueOf(value));
            }
        }
        return list;
    }

    public boolean getBoolean(String path){
        return Boolean.TRUE.equals(get(path));
    }

    public int getInt(String path){
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value){
        Map<String, Object> section = map;
        String[] keys = path.split("\\.");
        for(int i = 0; i < keys.length - 1; i++){
            // A non-map value on the path throws ClassCastException here; Bukkit replaces it with
            // a section.
            section = (Map<String, Object>) section.computeIfAbsent(keys[i], k -> new LinkedHashMap<String, Object>());
        }
        section.put(keys[keys.length - 1], value);
    }

    public abstract void save(File file) throws IOException;
}
