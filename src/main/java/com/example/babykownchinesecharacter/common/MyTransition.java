/*
 * Picks one of three screen transitions, either at random with 2 s durations or by index with 1.1
 * s durations.
 */
package com.example.babykownchinesecharacter.common;

import com.badlogic.gdx.math.Interpolation;
import com.example.babykownchinesecharacter.transitions.ScreenTransition;
import com.example.babykownchinesecharacter.transitions.ScreenTransitionFade;
import com.example.babykownchinesecharacter.transitions.ScreenTransitionSlice;
import com.example.babykownchinesecharacter.transitions.ScreenTransitionSlide;

public class MyTransition {

    public static ScreenTransition getScreenTransition(){
        // Math.random is below 1, so index is 1, 2 or 3 and the final null is not reached here;
        // the slide direction likewise falls in 1 to 4.
        int index = (int)(1 + 3 *Math.random());
        if(index == 1){
            return ScreenTransitionSlide.init(2f, (int)(1 + 4*Math.random()), false, Interpolation.pow5Out);
        }
        if(index == 2){
            return ScreenTransitionSlice.init(2f, ScreenTransitionSlice.UP_DOWN, 8, Interpolation.pow5Out);
        }
        if(index == 3){
            return ScreenTransitionFade.init(2f);
        }

        return null;
    }

    public static ScreenTransition getScreenTransition(int index){
        if(index == 1){
            return ScreenTransitionSlide.init(1.1f, (int)(1 + 4*Math.random()), false, Interpolation.pow5Out);
        }
        if(index == 2){
            return ScreenTransitionSlice.init(1.1f, ScreenTransitionSlice.UP_DOWN, 8, Interpolation.pow5Out);
        }
        if(index == 3){
            return ScreenTransitionFade.init(1.1f);
        }

        // Any index other than 1 to 3 gives null, which setScreen treats as an instant switch.
        return null;
    }
}
