/*
 * Runs the top-level game loop and holds shared progress and audio helpers. create shows the start
 * screen, traps the back key, opens the preferences store and makes one AssetManager. It must run
 * before any static progress accessor, since they all read the static pre field it sets. The
 * progress accessors map each value to one preferences key and flush on every write. The
 * loadAssert methods queue ogg sounds and block until done, and the matching getAssert methods
 * read them back, so a load must come first; render advances Assets loading by the genResouce
 * state before drawing the current screen.
 */
package com.example.babykownchinesecharacter;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.example.babykownchinesecharacter.common.AbstractBaseGame;
import com.example.babykownchinesecharacter.common.Assets;

import java.util.Random;

public class M extends AbstractBaseGame {

    private StartScreen startScreen;
    /**
     * Virtual design size in pixels; QipaoControl uses the same 1920 width and half of the 1080
     * height, 540, as literals.
     */
    public final static float WIDTH = 1920;
    public final static float HEIGHT = 1080;
    private AssetManager assertmanager;
    /**
     * Static flag that the loadAssert methods set true for the length of each blocking load and
     * back to false once it returns.
     */
    public static boolean isLoadingAssert;

    @Override
    public void create() {
        startScreen = new StartScreen(this);
        // With this set, the Android back key reaches the game's input handling instead of closing
        // the activity.
        Gdx.input.setCatchBackKey(true);
        setScreen(startScreen);
        pre = Gdx.app.getPreferences("pre");
        // Makes the manager only if none exists, so a second call to create keeps the manager and
        // any sounds already loaded into it.
        synchronized (AssetManager.class) {
            if (assertmanager == null) {
                assertmanager = new AssetManager ();
            }
        }
    }

    /**
     * Static, so every accessor below works on one store shared by all code; it stays null until
     * create runs, and any accessor called earlier throws a NullPointerException.
     */
    static Preferences pre;

    /**
     * Progress for the first set of levels: checkpoint and unlockcheckpoint default to 1 while
     * unset, and the eight checkpointNstar keys default to 0.
     */
    public static int getCheckPoint() {
        return pre.getInteger("checkpoint", 1);
    }

    /**
     * Each setter flushes at once, so every call writes the store to storage and the value
     * survives the app being killed right after.
     */
    public static void setCheckPoint(int i) {
        pre.putInteger("checkpoint", i);
        pre.flush();
    }

    public static int getUnlockCheckPoint() {
        return pre.getInteger("unlockcheckpoint", 1);
    }

    public static void setUnlockCheckPoint(int i) {
        pre.putInteger("unlockcheckpoint", i);
        pre.flush();
    }

    public static int getCheckPoint1star() {
        return pre.getInteger("checkpoint1star", 0);
    }

    public static void setCheckPoint1star(int i) {
        pre.putInteger("checkpoint1star", i);
        pre.flush();
    }

    public static int getCheckPoint2star() {
        return pre.getInteger("checkpoint2star", 0);
    }

    public static void setCheckPoint2star(int i) {
        pre.putInteger("checkpoint2star", i);
        pre.flush();
    }

    public static int getCheckPoint3star() {
        return pre.getInteger("checkpoint3star", 0);
    }

    public static void setCheckPoint3star(int i) {
        pre.putInteger("checkpoint3star", i);
        pre.flush();
    }

    public static int getCheckPoint4star() {
        return pre.getInteger("checkpoint4star", 0);
    }

    public static void setCheckPoint4star(int i) {
        pre.putInteger("checkpoint4star", i);
        pre.flush();
    }
    public static int getCheckPoint5star() {
        return pre.getInteger("checkpoint5star", 0);
    }

    public static void setCheckPoint5star(int i) {
        pre.putInteger("checkpoint5star", i);
        pre.flush();
    }
    public static int getCheckPoint6star() {
        return pre.getInteger("checkpoint6star", 0);
    }

    public static void setCheckPoint6star(int i) {
        pre.putInteger("checkpoint6star", i);
        pre.flush();
    }

    public static int getCheckPoint7star() {
        return pre.getInteger("checkpoint7star", 0);
    }

    public static void setCheckPoint7star(int i) {
        pre.putInteger("checkpoint7star", i);
        pre.flush();
    }
    public static int getCheckPoint8star() {
        return pre.getInteger("checkpoint8star", 0);
    }

    public static void setCheckPoint8star(int i) {
        pre.putInteger("checkpoint8star", i);
        pre.flush();
    }
    /**
     * A parallel set of keys with a 2 suffix, with the same defaults: 1 for checkpoint2 and
     * unlockcheckpoint2, 0 for each star key.
     */
    public static int getCheckPoint2() {
        return pre.getInteger("checkpoint2", 1);
    }

    public static void setCheckPoint2(int i) {
        pre.putInteger("checkpoint2", i);
        pre.flush();
    }

    public static int getUnlockCheckPoint2() {
        return pre.getInteger("unlockcheckpoint2", 1);
    }

    public static void setUnlockCheckPoint2(int i) {
        pre.putInteger("unlockcheckpoint2", i);
        pre.flush();
    }
    public static int getCheckPoint1star2() {
        return pre.getInteger("checkpoint1star2", 0);
    }

    public static void setCheckPoint1star2(int i) {
        pre.putInteger("checkpoint1star2", i);
        pre.flush();
    }

    public static int getCheckPoint2star2() {
        return pre.getInteger("checkpoint2star2", 0);
    }

    public static void setCheckPoint2star2(int i) {
        pre.putInteger("checkpoint2star2", i);
        pre.flush();
    }

    public static int getCheckPoint3star2() {
        return pre.getInteger("checkpoint3star2", 0);
    }

    public static void setCheckPoint3star2(int i) {
        pre.putInteger("checkpoint3star2", i);
        pre.flush();
    }

    public static int getCheckPoint4star2() {
        return pre.getInteger("checkpoint4star2", 0);
    }

    public static void setCheckPoint4star2(int i) {
        pre.putInteger("checkpoint4star2", i);
        pre.flush();
    }
    public static int getCheckPoint5star2() {
        return pre.getInteger("checkpoint5star2", 0);
    }

    public static void setCheckPoint5star2(int i) {
        pre.putInteger("checkpoint5star2", i);
        pre.flush();
    }
    public static int getCheckPoint6star2() {
        return pre.getInteger("checkpoint6star2", 0);
    }

    public static void setCheckPoint6star2(int i) {
        pre.putInteger("checkpoint6star2", i);
        pre.flush();
    }

    public static int getCheckPoint7star2() {
        return pre.getInteger("checkpoint7star2", 0);
    }

    public static void setCheckPoint7star2(int i) {
        pre.putInteger("checkpoint7star2", i);
        pre.flush();
    }
    public static int getCheckPoint8star2() {
        return pre.getInteger("checkpoint8star2", 0);
    }

    public static void setCheckPoint8star2(int i) {
        pre.putInteger("checkpoint8star2", i);
        pre.flush();
    }
    /**
     * Unit index and unlocked unit index both default to 0; loadAssertUnitsound reads the unit
     * index to build its sound numbers.
     */
    public static void setUnitIndex(int i){
        pre.putInteger("unit",i);
        pre.flush();
    }
    public static int getUnitIndex(){
        return pre.getInteger("unit",0);
    }
    public static void setUnlockUnitIndex(int i){
        pre.putInteger("unlock",i);
        pre.flush();
    }
    public static int getUnlockUnitIndex(){
        return pre.getInteger("unlock",0);
    }
    /**
     * Three pairs of boolean keys, each a state key and a show key, all reading false until first
     * written.
     */
    public static void setUnlockUnitstar1state(boolean isUnlock){
        pre.putBoolean("unlockstar1",isUnlock);
        pre.flush();
    }
    public static boolean getUnlockUnitstar1state(){
        return pre.getBoolean("unlockstar1",false);
    }

    public static void setUnlockUnitstar1showstate(boolean isShow){
        pre.putBoolean("unlockstar1show",isShow);
        pre.flush();
    }
    public static boolean getUnlockUnitstar1showstate(){
        return pre.getBoolean("unlockstar1show",false);
    }
    public static void setUnlockUnitstar2state(boolean isUnlock){
        pre.putBoolean("unlockstar2",isUnlock);
        pre.flush();
    }
    public static boolean getUnlockUnitstar2state(){
        return pre.getBoolean("unlockstar2",false);
    }
    public static void setUnlockUnitstar2showstate(boolean isShow){
        pre.putBoolean("unlockstar2show",isShow);
        pre.flush();
    }
    public static boolean getUnlockUnitstar2showstate(){
        return pre.getBoolean("unlockstar2show",false);
    }
    public static void setUnlockUnitstar3state(boolean isUnlock){
        pre.putBoolean("unlockstar3",isUnlock);
        pre.flush();
    }
    public static boolean getUnlockUnitstar3state(){
        return pre.getBoolean("unlockstar3",false);
    }

    public static void setUnlockUnitstar3showstate(boolean isShow){
        pre.putBoolean("unlockstar3show",isShow);
        pre.flush();
    }
    public static boolean getUnlockUnitstar3showstate(){
        return pre.getBoolean("unlockstar3show",false);
    }
    /**
     * The hand key also reads false until written, and its setter flushes like the others.
     */
    public static boolean getHandState(){
        return pre.getBoolean("hand",false);
    }
    public static void setHandState(boolean ishand){
        pre.putBoolean("hand",ishand);
        pre.flush();
    }


    /**
     * Loads the five variants ci0 to ci4 for one character of the saved unit. The number is
     * unit*10 + hangziIndex + 1, so unit 2 and hangziIndex 3 load sound_cha24. Files always come
     * from the unit1 folder, and the call blocks until loading finishes.
     */
    public void loadAssertUnitsound(int hangziIndex){
        isLoadingAssert=true;
        // Lets the manager process one step of anything already queued before the new sounds are
        // added.
        assertmanager.update();
        int unit= M.getUnitIndex();
        int sound=unit*10+hangziIndex+1;
        assertmanager.load("hangzisource/unit1/sound_cha"+sound+"_ci0.ogg",Sound.class);
        assertmanager.load("hangzisource/unit1/sound_cha"+sound+"_ci1.ogg",Sound.class);
        assertmanager.load("hangzisource/unit1/sound_cha"+sound+"_ci2.ogg",Sound.class);
        assertmanager.load("hangzisource/unit1/sound_cha"+sound+"_ci3.ogg",Sound.class);
        assertmanager.load("hangzisource/unit1/sound_cha"+sound+"_ci4.ogg",Sound.class);
        // finishLoading blocks the calling thread until every queued asset, not only these five,
        // is loaded.
        assertmanager.finishLoading();
        isLoadingAssert=false;
    }
    /**
     * Builds the path from all three arguments, including the unit folder name; AssetManager.get
     * throws if that exact path was not loaded first, and cha is the full sound number such as 24,
     * not an index.
     */
    public Sound getAssertUnitsound(int unit,int cha,int ci){
        return assertmanager.get("hangzisource/unit"+unit+"/sound_cha"+cha+"_ci"+ci+".ogg",Sound.class);
    }
    /**
     * Queues the ci0 variant for the ten characters of a unit, numbers unit*10+1 to unit*10+10, so
     * unit 1 gives sound_cha11 to sound_cha20, all from the unit1 folder, then blocks.
     */
    public void loadAssertRHZSound(int unit){
        isLoadingAssert=true;
        assertmanager.update();
        for (int i = 0; i < 10; i++) {
            int sound=unit*10+i+1;
            assertmanager.load("hangzisource/unit1/sound_cha"+sound+"_ci0.ogg",Sound.class);
        }
        assertmanager.finishLoading();
        isLoadingAssert=false;
    }
    /**
     * Returns the ci0 sounds in character order, slot 0 holding number unit*10+1;
     * loadAssertRHZSound with the same unit must have run, or get throws.
     */
    public Sound[] getAssertRHZSound(int unit){
        Sound[] sounds=new Sound[10];
        for (int i = 0; i < 10; i++) {
            sounds[i]=assertmanager.get("hangzisource/unit1/sound_cha"+(unit*10+i+1)+"_ci0.ogg",Sound.class);
        }
        return sounds;
    }
    /**
     * Queues ci1, ci2 and ci3 for the ten characters, thirty files in all, which the three
     * getAssertZCSound methods below read back one variant each.
     */
    public void loadAssertZCSound(int unit){
        isLoadingAssert=true;
        assertmanager.update();
        for (int i = 0; i < 10; i++) {
            int sound=unit*10+i+1;
            assertmanager.load("hangzisource/unit1/sound_cha"+sound+"_ci1.ogg",Sound.class);
            assertmanager.load("hangzisource/unit1/sound_cha"+sound+"_ci2.ogg",Sound.class);
            assertmanager.load("hangzisource/unit1/sound_cha"+sound+"_ci3.ogg",Sound.class);
        }
        assertmanager.finishLoading();
        isLoadingAssert=false;
    }
    /**
     * Returns ci1 for each of the ten characters; getAssertZCSound2 and getAssertZCSound3 do the
     * same for ci2 and ci3.
     */
    public Sound[] getAssertZCSound(int unit){
        Sound[] sounds=new Sound[10];
        for (int i = 0; i < 10; i++) {
            sounds[i]=assertmanager.get("hangzisource/unit1/sound_cha"+(unit*10+i+1)+"_ci1.ogg",Sound.class);
        }
        return sounds;
    }
    public Sound[] getAssertZCSound2(int unit){
        Sound[] sounds=new Sound[10];
        for (int i = 0; i < 10; i++) {
            sounds[i]=assertmanager.get("hangzisource/unit1/sound_cha"+(unit*10+i+1)+"_ci2.ogg",Sound.class);
        }
        return sounds;
    }
    public Sound[] getAssertZCSound3(int unit){
        Sound[] sounds=new Sound[10];
        for (int i = 0; i < 10; i++) {
            sounds[i]=assertmanager.get("hangzisource/unit1/sound_cha"+(unit*10+i+1)+"_ci3.ogg",Sound.class);
        }
        return sounds;
    }

    @Override
    public void render() {
        // genResouce acts as a small state machine: -1 is idle, while 0, 2 and 3 each poll one
        // stage of Assets loading per frame, and once a stage reports done its resources are built
        // and the state moves on.
        if (AbstractBaseGame.genResouce != -1) {
            if (AbstractBaseGame.genResouce == 0) {
                if (Assets.instance.updateToShortEnd()) {
                    Assets.instance.genResourceshortTime();
                    // State 1 has no branch here, so after the short stage nothing more is polled
                    // until other code sets 2 or 3.
                    setGenResouceState(1);
                }
            } else if (AbstractBaseGame.genResouce == 2) {
                if (Assets.instance.update()) {
                    Assets.instance.genResourceLongTime();
                    setGenResouceState(-1);
                }
            } else if (AbstractBaseGame.genResouce == 3) {
                if (Assets.instance.updateToLong2End()) {
                    Assets.instance.genResourceLongTime2();
                    setGenResouceState(-1);
                }
            }

        }
        // Screen rendering runs after the loading step on every frame, so the current screen keeps
        // drawing while assets load.
        super.render();
    }

    /**
     * Stopping before playing makes a repeat request restart the sound; for a libGDX Sound, stop
     * ends every playing instance. A null sound is ignored.
     */
    public void playSound(Sound sound) {
        if (sound != null) {
            sound.stop();
            sound.play();
        }
    }

    public void playSoundClick() {
        if (Assets.instance.assetgetScreenSource.sClick != null) {
            Assets.instance.assetgetScreenSource.sClick.stop();
            Assets.instance.assetgetScreenSource.sClick.play();
        }
    }

    /**
     * Looping and half volume are set on each call before play, so callers need no setup; null
     * music is ignored.
     */
    public void playBgMusic() {
        if (Assets.instance.assetgetScreenSource.mMainbg != null) {
            Assets.instance.assetgetScreenSource.mMainbg.setLooping(true);
            Assets.instance.assetgetScreenSource.mMainbg.setVolume(0.5f);
            Assets.instance.assetgetScreenSource.mMainbg.play();
        }
    }

    /**
     * Reports false rather than failing when the music is not loaded.
     */
    public boolean isBgMusicPlaying() {
        if (Assets.instance.assetgetScreenSource.mMainbg != null) {
            return Assets.instance.assetgetScreenSource.mMainbg.isPlaying();
        }
        return false;
    }

    public void stopBgMusic() {
        if (Assets.instance.assetgetScreenSource.mMainbg != null) {
            Assets.instance.assetgetScreenSource.mMainbg.stop();
        }
    }
    /**
     * Picks one of four fail sounds: abs of nextInt mod 4 is 0 to 3, and even Integer.MIN_VALUE,
     * whose abs stays negative, gives 0 because it divides by 4.
     */
    public void playfailsound(){
        Random random=new Random();
        int rand=Math.abs(random.nextInt())%4;
        switch (rand){
            case 0:
                playSound(Assets.instance.assetgetScreenSource.sfail1);
                break;
            case 1:
                playSound(Assets.instance.assetgetScreenSource.sfail2);
                break;
            case 2:
                playSound(Assets.instance.assetgetScreenSource.sfail3);
                break;
            case 3:
                playSound(Assets.instance.assetgetScreenSource.sfail4);
                break;
        }

    }
    /**
     * nextInt(5) yields 0 to 4, one case per win sound, each equally likely.
     */
    public void playwinsound(){
        Random random=new Random();
        int rand=random.nextInt(5);
        switch (rand){
            case 0:
                playSound(Assets.instance.assetgetScreenSource.swin1);
                break;
            case 1:
                playSound(Assets.instance.assetgetScreenSource.swin2);
                break;
            case 2:
                playSound(Assets.instance.assetgetScreenSource.swin3);
                break;
            case 3:
                playSound(Assets.instance.assetgetScreenSource.swin4);
                break;
            case 4:
                playSound(Assets.instance.assetgetScreenSource.swin5);
                break;
        }
    }
    /**
     * Returns n distinct values drawn from minValue to maxValue inclusive, or null when the range
     * is empty or n exceeds its size; n of 0 gives an empty array.
     */
    public static int[] randomArray(int minValue,int maxValue,int n){
        int len=maxValue-minValue+1;
        if(maxValue<minValue||n>len){
            return null;
        }
        // source holds every value in range, e.g. min 3 and max 6 give [3,4,5,6].
        int [] source=new int[len];
        for (int i=minValue;i<minValue+len;i++){
            source[i-minValue]=i;
        }
        int [] result=new int[n];
        Random random=new Random();
        for (int i=0;i<result.length;i++){
            // pick without repetition: move the last unused value into the picked slot
            int index= Math.abs(random.nextInt()%len--);
            // len is read before it drops, so index is below the old length and abs never sees
            // Integer.MIN_VALUE; with [3,4,5,6] and index 1, 4 is picked, then 6 fills slot 1 and
            // the next pick draws from [3,6,5].
            result[i]=source[index];
            source[index]=source[len];
        }
        return result;
    }
    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resume() {
        super.resume();
    }

    /**
     * Disposes the base game first, then the start screen and the asset manager, which also
     * disposes every sound it loaded, so sounds from the getAssert methods are no longer usable
     * after this.
     */
    @Override
    public void dispose() {
        super.dispose();
        if (startScreen != null) {
            startScreen.dispose();
            startScreen = null;
        }
        if(assertmanager!=null){
            assertmanager.dispose();
        }
    }
}
