package com.example.babykownchinesecharacter;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Records the file of each Sound the game plays: SoundPool under Robolectric cannot tell them
 * apart. Install it after AppHost.start(), before the shared assets load.
 */
final class SoundLog {
    static final List<String> played = new ArrayList<>();

    private SoundLog() {
    }

    static void install() {
        played.clear();
        Audio real = Gdx.audio;
        Gdx.audio = proxy(Audio.class, real, (method, args, result) -> method.getName().equals("newSound")
                ? proxy(Sound.class, result, (m, a, r) -> {
                    if (m.getName().equals("play")) played.add(((FileHandle) args[0]).path());
                    return r;
                }) : result);
    }

    /** The last played sound's file name, without its folder. */
    static String last() {
        String path = played.isEmpty() ? "" : played.get(played.size() - 1);
        return path.substring(path.lastIndexOf('/') + 1);
    }

    interface After {
        Object call(Method method, Object[] args, Object result);
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Object real, After after) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, method, args) -> {
            try {
                return after.call(method, args, method.invoke(real, args));
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }
}
