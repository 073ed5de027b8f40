/*
 * Runs a matching round in which a train carrying four characters slides in, four floating bubbles
 * drop from above, and the player drags each bubble onto the car whose text it belongs to. show()
 * loads the particle effects, builds every actor through getAssertManagerResoure() and then
 * setLablegroup(), fills the stage and calls setTiMu() to deal the first question. render()
 * advances the particle timers, draws the stage and then draws the particles on top with its own
 * SpriteBatch in screen pixels. The drag listener tests each move against fixed target points. The
 * fourth correct drop sends the train away, awards a star if there were no misses and calls
 * finishGame(). After ten questions a medal panel graded by stars earned appears, and restarGame()
 * starts the run over.
 */
package com.example.babykownchinesecharacter;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.example.babykownchinesecharacter.Actor.AnimActor;
import com.example.babykownchinesecharacter.Actor.MultiImgActor;
import com.example.babykownchinesecharacter.common.AbstractBaseGame;
import com.example.babykownchinesecharacter.common.AbstractBaseScreen;
import com.example.babykownchinesecharacter.common.Assets;
import com.example.babykownchinesecharacter.common.MyTransition;
import com.example.babykownchinesecharacter.resource.Resource;

public class PinJuziScreen extends AbstractBaseScreen {
	
	/**
	 * Uses an 800x480 StretchViewport, so every actor position in this class is in those world
	 * units, while particle positions are in screen pixels.
	 */
	private Stage stage;
	/**
	 * Created in show() and returned by getInputProcessor(); null until show() runs.
	 */
	InputMultiplexer inputMul;
	
	private Image img_qipao1,img_qipao2,img_qipao3,img_qipao4;
	public Group groupLabelPinyin,groupHangzi;
	/**
	 * Next-question button; hidden while a question is played and shown by finishGame() between
	 * questions.
	 */
	private Image pjz_next;
	
	//粒子系统
	ParticleEffect effect,effect2,effect3;
	/**
	 * Screen-pixel positions pushed to effect (the per-match burst), effect2 and effect3 each
	 * frame in render().
	 */
	float Position_X,Position_Y;
	float Position_X2,Position_Y2;
	float Position_X3,Position_Y3;
	SpriteBatch batch;
	/**
	 * Seconds since effect was last reset; updateState() stops its emission once this reaches 0.5.
	 */
	private float deltaSum;
	/**
	 * Within-unit row offsets for the four cars: car k shows row M.getUnitIndex()*10 +
	 * FourHangziindex[k], and the same offset indexes sound[].
	 */
	int[] FourHangziindex;
	int[] fourpinyinsite;// /< 四个标签位置随机
	
	/**
	 * Correct drops in the current question; reaching 4 starts the train's departure in
	 * compPass().
	 */
	private int AnswerRightNum = 0;
	
	/**
	 * Stage position of the previous drag event, so each touchDragged moves the bubble by the
	 * delta since the last event rather than snapping it to the finger.
	 */
	private float lastStageX,lastStageY;
	/**
	 * Set after a correct drop so the rest of that drag runs no more collision checks; cleared in
	 * touchUp.
	 */
	private boolean stopComp = false;
	/**
	 * Tells touchUp that the drag being released ended in a match, so the bubble is not sent home.
	 */
	private boolean compSuccess = false;
	/**
	 * Set when a bubble touches a wrong car; blocks further drag movement until touchUp clears it,
	 * because compFaile() has already started the return animation.
	 */
	private boolean compfaile = false;
	Label labelhangzi1,labelhangzi2,labelhangzi3,labelhangzi4;
	Label labelpinyin1,labelpinyin2,labelpinyin3,labelpinyin4;
	
	/**
	 * Car rectangles have zero size and act as points: Rectangle.overlaps then holds only while a
	 * bubble's rectangle strictly contains the point.
	 */
	Rectangle labelhangzi1Rect,labelhangzi2Rect,labelhangzi3Rect,labelhangzi4Rect;
	Rectangle img_qipao1Rect,img_qipao2Rect,img_qipao3Rect,img_qipao4Rect;
	/**
	 * lablehanziRects[k] is car k's target point, indexed by car slot 0..3.
	 */
	Rectangle[] lablehanziRects;
	/**
	 * Replaced in show() by the unit's sounds; indexed by the within-unit offset 0..9 taken from
	 * FourHangziindex.
	 */
	Sound []sound = new Sound[10];
	
	private Image image_bg;
	private Image image_exit;
	private Image image_soundoff, image_soundon;
	private Image img_hand;
	
	public Group qipaogroup;
    
	
	private M mainGame;
	private Image image_guidao;
	public Array<TextureAtlas.AtlasRegion> huochetou;
	public Array<TextureAtlas.AtlasRegion> xiaolu;
	public Array<TextureAtlas.AtlasRegion> huoche;
	public Array<TextureAtlas.AtlasRegion> yanwu;
	AnimActor huochetouActor,huoche1Actor,huoche2Actor,huoche3Actor,huoche4Actor,xiaoluActor,yanwuActor;
	public Group huochegroup;
	
	private int state = 1; //1 未达最大时间 2 已超出0.5s 3 粒子效果已停止
	/**
	 * Seconds since effect3 was last launched; showyanhua() compares it with 2 s and 3 s.
	 */
	private float yanhuadeltaSum = 0;
	private int yanshustate = 0; // 0 禁止燃放烟花 1 准备开始 2 放炮结束 1 重新开放烟花
	/**
	 * Current question, 0..9; finishGame() raises it and shows the medals when it reaches 10, and
	 * starShow() uses it to pick the slot star.
	 */
	int CurrentTiMuIdex = 0;
	/**
	 * Stars earned in this run; finishGame() grades the medal by it.
	 */
	int DatiCorrectNum = 0;
	
	/**
	 * Bubble returns in the current question; any non-zero value stops starShow() from awarding
	 * the star.
	 */
	int beat_num = 0;
	
	/**
	 * World size, matching the StretchViewport built in show(); art laid out for 1920x1080 is
	 * scaled by WORLD_WIDTH/1920 and WORLD_HEIGHT/1080.
	 */
	int WORLD_HEIGHT = 480;
	int WORLD_WIDTH = 800;
	
	AnimActor Actor_guangxian;
	/**
	 * Medal panel pieces; the group is hidden in show() and dropped in by finishGame() after ten
	 * questions.
	 */
	Group jiangbeiGroup;
	Image jb_bg,jb_exit,jb_home;
	MultiImgActor jiangbeiActor;
	/**
	 * Keeps the game cast to M as mainGame; actors and effects are built later, in show().
	 */
	public PinJuziScreen(AbstractBaseGame game) {
		super(game);
		mainGame = (M)game;
	}
	
	/**
	 * Runs effect for half a second after each reset. State 1 accumulates delta, at 0.5 s moves to
	 * 2, and state 2 calls allowCompletion() once so live particles finish but no new ones start,
	 * then parks in 3 until compPass() resets the effect and sets state back to 1. At 60 fps that
	 * is about 30 frames of roughly 0.0167 s.
	 */
	void updateState(float delta)
	{
		if(state==1)
		{
			deltaSum += delta;
			if(deltaSum >= 0.5){
				state = 2;
			}
		}
		// Checked right after the block above, so the switch to 3 can happen in the same frame
		// that reached 0.5 s.
		if(state==2){
			//stop particle effect
			effect.allowCompletion();
			state = 3;
		}	
	}
	
	/**
	 * Drives the repeating fireworks while yanshustate is non-zero; called from render() between
	 * batch.begin() and end() because it draws effect3. In state 1, 2 s after launch it plays the
	 * burst sound and moves to 2; in state 2, at 3 s and once effect3 has finished, it relaunches
	 * at a random spot, restarts the clock and returns to 1. State 0 matches neither branch, so
	 * the cycle ends after the current effect.
	 */
	public void showyanhua(float delta)
	{
		// Accumulates even in state 0; finishGame() zeroes it whenever it sets state 1.
		yanhuadeltaSum  += delta;
		if(!effect3.isComplete())
		{
			effect3.draw(batch, delta);
		}	
		if(yanshustate == 1 && yanhuadeltaSum >= 2.0f)
		{
			mainGame.playSound(Assets.instance.assetgetScreenSource.syanhuabaozha);
			yanshustate = 2;
		}
		if(yanshustate == 2 && yanhuadeltaSum >= 3.0f && effect3.isComplete()){
			// Relaunch point is the screen centre ±200 px across and 0..100 px above two-thirds
			// height; on a 1280x720 screen x falls in 440..840 and y in 480..580.
			float Offset_X = MathUtils.random(-200f, 200f);
			float Offset_Y = MathUtils.random(0f, 100f);
   		   
			Position_X3 = Gdx.graphics.getWidth()/2 + Offset_X;           
			Position_Y3= Gdx.graphics.getHeight()*2/3 + Offset_Y; 
			effect3.reset();
			yanshustate = 1;
			yanhuadeltaSum = 0;
			mainGame.playSound(Assets.instance.assetgetScreenSource.schongtian);
		}
		
	}
	
	/**
	 * Seconds since stareffect was last reset; updatestarState() stops its emission at 0.5 s.
	 */
	private float stardeltaSum;
	private int starstate = 1; //1 未达最大时间 2 已超出0.5s 3 粒子效果已停止
	private Array<TextureAtlas.AtlasRegion> starRegions;
	MultiImgActor star1Actor,star2Actor,star3Actor,star4Actor,star5Actor,star6Actor,star7Actor,star8Actor,star9Actor,star10Actor;
	Group starGroup;
	/**
	 * Centre of each of the ten slot stars in world units, filled once in
	 * getAssertManagerResoure(); starShow() flies the big star to starpoint[CurrentTiMuIdex].
	 */
	float[][] starpoint = new float[10][2];
	ParticleEffect stareffect;
	float starPosition_X,starPosition_Y;
	/**
	 * The big star that flies to a slot; hidden except during starShow(), and put back by
	 * finishGame() and restarGame().
	 */
	private Image img_star;
	/**
	 * Same half-second timer as updateState(), applied to stareffect; the last step of starShow()
	 * resets the effect and sets starstate back to 1 to run it again.
	 */
	void updatestarState(float delta)
	{
		if(starstate==1)
		{
			stardeltaSum += delta;
			if(stardeltaSum >= 0.5){
				starstate = 2;
			}
		}
		if(starstate==2){
			stareffect.allowCompletion();
			starstate = 3;
		}	
	}
	/**
	 * Order matters: timers first so allowCompletion() lands before drawing, then the stage, then
	 * the particles with batch so they appear above every actor. batch keeps the default
	 * screen-pixel projection rather than the stage viewport, which is why every effect position
	 * is kept in screen pixels.
	 */
	@Override
	public void render(float delta) {
		updateState(delta); 
		updatestarState(delta);
        // Any new touch hides the tutorial hand, including one that lands away from the bubbles.
        if(Gdx.input.justTouched())
		 {
			img_hand.setVisible(false);	 
		 }		 
		Gdx.gl.glClearColor(1,1,1,1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// act() with no argument takes its delta from Gdx.graphics and advances the train, bubble,
		// star and panel actions.
		stage.act();
		stage.draw();
		// Positions are pushed every frame, so a change made by compPass(), finishGame() or
		// showyanhua() shows on the next draw.
		effect.setPosition(Position_X,Position_Y);
		effect2.setPosition(Position_X2, Position_Y2);
		effect3.setPosition(Position_X3,Position_Y3);
		stareffect.setPosition(starPosition_X, starPosition_Y);
		batch.begin();
		// Each effect is drawn only while unfinished; draw(batch, delta) also advances it, so a
		// finished effect does no work until it is reset.
		if(!effect.isComplete())
		{
			effect.draw(batch, delta);
		}
		if(!effect2.isComplete())
		{
			 effect2.draw(batch, delta);
		}
		if(!stareffect.isComplete())
		{
			stareffect.draw(batch, delta);
		}
        showyanhua(delta);
		batch.end();

	}
	
	/**
	 * Deals one question and replays the entrance: picks four rows for the cars, shuffles which
	 * bubble shows which car's text, puts every actor back at its start and queues the train's
	 * slide-in and the bubbles' drop. Rows come from the unit's block of ten in
	 * Resource.hangzicontent, so unit 2 with offset 7 reads row 27. Called from show(), the next
	 * button and restarGame().
	 */
	public void setTiMu(){
		pjz_next.setVisible(false);
		
		// Reset here as well as in finishGame(), so a question started from restarGame() also
		// counts from zero.
		AnswerRightNum = 0;
		FourHangziindex = M.randomArray(0, 9, 4);
		
		// compPass() shrinks a matched car's label to 0.5 when it swaps in the bubble text; this
		// restores full size before the new text goes in.
		labelhangzi1.setFontScale(1f);
		labelhangzi2.setFontScale(1f);
		labelhangzi3.setFontScale(1f);
		labelhangzi4.setFontScale(1f);
		
		labelhangzi1.setText(Resource.hangzicontent[M.getUnitIndex()*10+FourHangziindex[0]][1]);
		labelhangzi2.setText(Resource.hangzicontent[M.getUnitIndex()*10+FourHangziindex[1]][1]);
		labelhangzi3.setText(Resource.hangzicontent[M.getUnitIndex()*10+FourHangziindex[2]][1]);
		labelhangzi4.setText(Resource.hangzicontent[M.getUnitIndex()*10+FourHangziindex[3]][1]);
		// img_qipao(i+1) shows the column-0 text of car fourpinyinsite[i], and that car is its
		// only correct target. With {2,0,3,1}, img_qipao1 matches car 3 (labelhangzi3) and
		// img_qipao2 matches car 1.
		fourpinyinsite = M.randomArray(0, 3, 4);
		labelpinyin1.setText(Resource.hangzicontent[M.getUnitIndex()*10+FourHangziindex[fourpinyinsite[0]]][0]);
		labelpinyin2.setText(Resource.hangzicontent[M.getUnitIndex()*10+FourHangziindex[fourpinyinsite[1]]][0]);
		labelpinyin3.setText(Resource.hangzicontent[M.getUnitIndex()*10+FourHangziindex[fourpinyinsite[2]]][0]);
		labelpinyin4.setText(Resource.hangzicontent[M.getUnitIndex()*10+FourHangziindex[fourpinyinsite[3]]][0]);
		
		
		// Home positions, the same four coordinates used at creation and in compFaile(); a bubble
		// matched last question was hidden where it was dropped, so this also brings it back.
		img_qipao1.setPosition(235,282);
		img_qipao2.setPosition(360,263);
		img_qipao3.setPosition(485,282);
		img_qipao4.setPosition(610,263);
		
		
		// Centres each label on its bubble by treating the text as length*16 units wide; a
		// 4-letter text on a bubble 100 wide at x 235 gives x = 235 + 50 - 32 = 253.
		labelpinyin1.setPosition(img_qipao1.getX()+img_qipao1.getWidth()/2- Resource.hangzicontent[M.getUnitIndex()*10+FourHangziindex[fourpinyinsite[0]]][0].length()*16/2,
				img_qipao1.getY()+img_qipao1.getHeight()/2-labelpinyin1.getHeight()/2);
		labelpinyin2.setPosition(img_qipao2.getX()+img_qipao2.getWidth()/2-Resource.hangzicontent[M.getUnitIndex()*10+FourHangziindex[fourpinyinsite[1]]][0].length()*16/2,
				img_qipao2.getY()+img_qipao2.getHeight()/2-labelpinyin2.getHeight()/2);
		 labelpinyin3.setPosition(img_qipao3.getX()+img_qipao3.getWidth()/2-Resource.hangzicontent[M.getUnitIndex()*10+FourHangziindex[fourpinyinsite[2]]][0].length()*16/2,
				img_qipao3.getY()+img_qipao3.getHeight()/2-labelpinyin3.getHeight()/2);
		labelpinyin4.setPosition(img_qipao4.getX()+img_qipao4.getWidth()/2-Resource.hangzicontent[M.getUnitIndex()*10+FourHangziindex[fourpinyinsite[3]]][0].length()*16/2,
				img_qipao4.getY()+img_qipao4.getHeight()/2-labelpinyin4.getHeight()/2);
		
		// The engine starts at x = WORLD_WIDTH, just past the right edge, 10 above the rail, and
		// the cars chain edge to edge to its right; the later -750 slide leaves the engine at x
		// 50. The cars must be placed before the labels below, which read their positions.
		huochetouActor.setPosition(WORLD_WIDTH, image_guidao.getY()+10);
		yanwuActor.setPosition(huochetouActor.getX()+huochetouActor.getWidth()/2, huochetouActor.getY()+huochetouActor.getHeight());
		huoche1Actor.setPosition(huochetouActor.getX()+huochetouActor.getWidth(),image_guidao.getY()+10);
		huoche2Actor.setPosition(huoche1Actor.getX()+huoche1Actor.getWidth(),image_guidao.getY()+10);
		huoche3Actor.setPosition(huoche2Actor.getX()+huoche2Actor.getWidth(),image_guidao.getY()+10);
		huoche4Actor.setPosition(huoche3Actor.getX()+huoche3Actor.getWidth(),image_guidao.getY()+10);
		
		xiaoluActor.setPosition(huochetouActor.getX()+huochetouActor.getWidth()/2-10, huochetouActor.getY()+huochetouActor.getHeight()/2-40);
		
		labelhangzi1.setPosition(huoche1Actor.getX()+huoche1Actor.getWidth()/2-labelhangzi1.getWidth()/2+10,
				huoche1Actor.getY()+huoche1Actor.getHeight()/2-labelhangzi1.getHeight()/2+10);
		labelhangzi2.setPosition(huoche2Actor.getX()+huoche2Actor.getWidth()/2-labelhangzi2.getWidth()/2+10,
				huoche2Actor.getY()+huoche2Actor.getHeight()/2-labelhangzi2.getHeight()/2+10);
		labelhangzi3.setPosition(huoche3Actor.getX()+huoche3Actor.getWidth()/2-labelhangzi3.getWidth()/2+10,
				huoche3Actor.getY()+huoche3Actor.getHeight()/2-labelhangzi3.getHeight()/2+10);
		labelhangzi4.setPosition(huoche4Actor.getX()+huoche4Actor.getWidth()/2-labelhangzi4.getWidth()/2+10,
				huoche4Actor.getY()+huoche4Actor.getHeight()/2-labelhangzi4.getHeight()/2+10);
		// Starts the wheel and smoke loops; stopHuoche later halts the engine and cars but leaves
		// the smoke and chimney animating.
		huochetouActor.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
		yanwuActor.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
		
		huoche1Actor.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);		
		huoche2Actor.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);		
		huoche3Actor.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);		
		huoche4Actor.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
		xiaoluActor.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
	   RunnableAction stopHuoche = Actions.run
				(new Runnable() {
					@Override
					public void run() {
						
						huochetouActor.setAnimState(AnimActor.ANIM_STATE.STOP);
						huoche1Actor.setAnimState(AnimActor.ANIM_STATE.STOP);
						huoche2Actor.setAnimState(AnimActor.ANIM_STATE.STOP);
						huoche3Actor.setAnimState(AnimActor.ANIM_STATE.STOP);
						huoche4Actor.setAnimState(AnimActor.ANIM_STATE.STOP);	
					}
				});
	    RunnableAction playHuocheSound = Actions.run
				(new Runnable() {
					@Override
					public void run() {
			            mainGame.playSound(Assets.instance.assetgetScreenSource.shuoche);
					}
				});
		// The parallel ends after 3 s (1 s wait plus 2 s move), so stopHuoche, next in the
		// sequence, fires exactly when the engine stops moving; the train sound starts 2 s in.
		ParallelAction parall = Actions.parallel(Actions.delay(1, Actions.moveBy(-750, 0, 2)),
				Actions.delay(2, playHuocheSound));
		 
		huochetouActor.addAction(Actions.sequence(parall,stopHuoche));
	    // Every other train part and car label gets the same delay and move so they stay with the
	    // engine; the target points in lablehanziRects assume this exact -750 shift.
	    yanwuActor.addAction(Actions.delay(1, Actions.moveBy(-750, 0, 2)));
		huoche1Actor.addAction(Actions.delay(1, Actions.moveBy(-750, 0, 2)));
		huoche2Actor.addAction(Actions.delay(1, Actions.moveBy(-750, 0, 2)));
		huoche3Actor.addAction(Actions.delay(1, Actions.moveBy(-750, 0, 2)));
		huoche4Actor.addAction(Actions.delay(1, Actions.moveBy(-750, 0, 2)));
		labelhangzi1.addAction(Actions.delay(1, Actions.moveBy(-750, 0, 2)));
		labelhangzi2.addAction(Actions.delay(1, Actions.moveBy(-750, 0, 2)));
		labelhangzi3.addAction(Actions.delay(1, Actions.moveBy(-750, 0, 2)));
		labelhangzi4.addAction(Actions.delay(1, Actions.moveBy(-750, 0, 2)));
		xiaoluActor.addAction(Actions.delay(1, Actions.moveBy(-750, 0, 2)));
		
		RunnableAction showpinyin = Actions.run
				(new Runnable() {
					@Override
					public void run() {
						labelpinyin1.setVisible(true);
						labelpinyin2.setVisible(true);
						labelpinyin3.setVisible(true);
						labelpinyin4.setVisible(true);
					}
				});
		RunnableAction showqipao = Actions.run
				(new Runnable() {
					@Override
					public void run() {
						img_qipao1.setVisible(true);
						img_qipao2.setVisible(true);
						img_qipao3.setVisible(true);
						img_qipao4.setVisible(true);
					}
				});	
		RunnableAction showHand = Actions.run		
				(new Runnable() {
					@Override
					public void run() {
						if(!M.getHandState()){
						M.setHandState(true);
						img_hand.setVisible(true);
						// The loop moves the hand 30 left and 60 down over 1 s and back over 0.5
						// s, a net zero step, so it repeats in place.
						img_hand.addAction(Actions.forever(Actions.sequence(Actions.moveBy(-30f,-60f,1f), Actions.moveBy(30f,60f,0.5f))));	
						}
						else {
							img_hand.setVisible(false);
						}
					}
				});	
		// Both groups jump 200 up at once, turn visible, then fall the 200 back over 1 s, so the
		// net shift is zero and the bubbles' home coordinates stay valid. The drop starts at 2 s
		// while the train is still sliding in, and the hand appears only after the bubbles land.
		groupLabelPinyin.addAction(Actions.delay(2, Actions.sequence(Actions.moveBy(0, 200,0.0f),showpinyin,Actions.moveBy(0, -200,1f))));
		qipaogroup.addAction(Actions.delay(2, Actions.sequence(Actions.moveBy(0, 200,0.0f),showqipao,Actions.moveBy(0, -200,1f),showHand)));
	}
	
	/**
	 * Creates every image, train part, medal panel piece and slot star from the shared Assets
	 * atlases and places them in world units. It must run before setLablegroup(), which positions
	 * labels from the cars and bubbles made here, and before show() fills the stage.
	 */
	public void getAssertManagerResoure()
	{
		image_bg = new Image(Assets.instance.assetgetScreenSource.pjzaltas.findRegion("qiqiubg"));
		image_bg.setPosition(0, 0);
		
		image_exit = new Image(Assets.instance.assetgetScreenSource.region_exit);
		image_soundon = new Image(Assets.instance.assetgetScreenSource.region_soundon);
		image_soundoff = new  Image(Assets.instance.assetgetScreenSource.region_soundoff);
		
		// Exit sits top-left and both sound icons share the top-right corner, 5 units from the
		// edges; show() makes exactly one of the two icons visible.
		image_exit.setPosition(5, WORLD_HEIGHT - image_exit.getHeight() - 5);
		image_soundon.setPosition(WORLD_WIDTH - image_soundon.getWidth() - 5,WORLD_HEIGHT - image_soundon.getHeight() - 5);
		image_soundoff.setPosition(WORLD_WIDTH - image_soundoff.getWidth() - 5, WORLD_HEIGHT - image_soundoff.getHeight() - 5);
		
		img_qipao1 = new Image(Assets.instance.assetgetScreenSource.qipao);
		img_qipao2 = new Image(Assets.instance.assetgetScreenSource.qipao);
		img_qipao3 = new Image(Assets.instance.assetgetScreenSource.qipao);
		img_qipao4 = new Image(Assets.instance.assetgetScreenSource.qipao);	
		qipaogroup = new Group();
		
		img_qipao1.setPosition(235,282);
		img_qipao2.setPosition(360,263);
		img_qipao3.setPosition(485,282);
		img_qipao4.setPosition(610,263);
		
		qipaogroup.addActor(img_qipao1);
		qipaogroup.addActor(img_qipao2);
		qipaogroup.addActor(img_qipao3);
		qipaogroup.addActor(img_qipao4);
		
		image_guidao = new Image(Assets.instance.assetgetScreenSource.pjzaltas.findRegion("guidao"));
		image_guidao.setPosition(0, 30);
		
		huochetou = Assets.instance.assetgetScreenSource.pjzaltas.findRegions("huochetou");
		huoche = Assets.instance.assetgetScreenSource.pjzaltas.findRegions("huoche");
		xiaolu = Assets.instance.assetgetScreenSource.pjzaltas.findRegions("lu");
		yanwu = Assets.instance.assetgetScreenSource.pjzaltas.findRegions("yanwu");
		
		// Every train part animates at 0.2 s per frame in loop mode; the four cars share one
		// region list but each has its own Animation.
		huochetouActor = new AnimActor(new Animation(0.2f,huochetou,Animation.PlayMode.LOOP));
		yanwuActor = new AnimActor(new Animation(0.2f,yanwu,Animation.PlayMode.LOOP));
		// Actors are sized from their first frame so the chain positions below can use getWidth().
		yanwuActor.setSize(yanwu.get(0).getRegionWidth(), yanwu.get(0).getRegionHeight());
		huoche1Actor = new AnimActor(new Animation(0.2f,huoche,Animation.PlayMode.LOOP));
		huoche2Actor = new AnimActor(new Animation(0.2f,huoche,Animation.PlayMode.LOOP));
		huoche3Actor = new AnimActor(new Animation(0.2f,huoche,Animation.PlayMode.LOOP));
		huoche4Actor = new AnimActor(new Animation(0.2f,huoche,Animation.PlayMode.LOOP));
		xiaoluActor = new AnimActor(new Animation(0.2f,xiaolu,Animation.PlayMode.LOOP));
		
		huochetouActor.setSize(huochetou.get(0).getRegionWidth(), huochetou.get(0).getRegionHeight());
		huoche1Actor.setSize(huoche.get(0).getRegionWidth(), huoche.get(0).getRegionHeight());
		huoche2Actor.setSize(huoche.get(0).getRegionWidth(), huoche.get(0).getRegionHeight());
		huoche3Actor.setSize(huoche.get(0).getRegionWidth(), huoche.get(0).getRegionHeight());
		huoche4Actor.setSize(huoche.get(0).getRegionWidth(), huoche.get(0).getRegionHeight());
		xiaoluActor.setSize(xiaolu.get(0).getRegionWidth(), xiaolu.get(0).getRegionHeight());
		
		huochetouActor.setPosition(WORLD_WIDTH, image_guidao.getY()+10);
		
		yanwuActor.setPosition(huochetouActor.getX()+huochetouActor.getWidth()/2, huochetouActor.getY()+huochetouActor.getHeight());
		huoche1Actor.setPosition(huochetouActor.getX()+huochetouActor.getWidth(),image_guidao.getY()+10);
		huoche2Actor.setPosition(huoche1Actor.getX()+huoche1Actor.getWidth(),image_guidao.getY()+10);
		huoche3Actor.setPosition(huoche2Actor.getX()+huoche2Actor.getWidth(),image_guidao.getY()+10);
		huoche4Actor.setPosition(huoche3Actor.getX()+huoche3Actor.getWidth(),image_guidao.getY()+10);
		
		// The group holds only the cars; the engine, smoke and chimney are added to the stage
		// separately in show().
		huochegroup = new Group();
		huochegroup.addActor(huoche1Actor);
		huochegroup.addActor(huoche2Actor);
		huochegroup.addActor(huoche3Actor);
		huochegroup.addActor(huoche4Actor);
		
		xiaoluActor.setPosition(huochetouActor.getX()+huochetouActor.getWidth()/2-10, huochetouActor.getY()+huochetouActor.getHeight()/2-40);
		
		pjz_next = new Image(Assets.instance.assetgetScreenSource.next);
		pjz_next.setPosition(WORLD_WIDTH-pjz_next.getWidth() - 8, WORLD_HEIGHT/2-pjz_next.getHeight()/2);
		
		img_hand = new Image(Assets.instance.assetgetScreenSource.hand_gesture);
		img_hand.setPosition(WORLD_WIDTH/2, WORLD_HEIGHT/2);
		//炫光颁奖界面
		jb_bg = new Image(Assets.instance.assetgetScreenSource.jb_bg);
		// Panel art is scaled from a 1920x1080 layout: widths by 800/1920 and heights by 480/1080,
		// so a 960x540 image becomes 400x240.
		jb_bg.setSize(jb_bg.getWidth()*WORLD_WIDTH/1920, jb_bg.getHeight()*WORLD_HEIGHT/1080);

		jb_bg.setPosition(0, 0);
		Actor_guangxian = new AnimActor(new Animation(0.2f,Assets.instance.assetgetScreenSource.guangxian,Animation.PlayMode.LOOP));
		Actor_guangxian.setSize(Assets.instance.assetgetScreenSource.guangxian.get(0).getRegionWidth()*WORLD_WIDTH/M.WIDTH, 
				Assets.instance.assetgetScreenSource.guangxian.get(0).getRegionHeight()*WORLD_HEIGHT/M.HEIGHT);
		Actor_guangxian.setPosition(WORLD_WIDTH/2-Actor_guangxian.getWidth()/2, WORLD_HEIGHT/2-Actor_guangxian.getHeight()/2);
			
		jiangbeiActor = new MultiImgActor(Assets.instance.assetgetScreenSource.jiangbei);
		jiangbeiActor.setSize(jiangbeiActor.getWidth()*WORLD_WIDTH/1920, jiangbeiActor.getHeight()*WORLD_HEIGHT/1080);
		jiangbeiActor.setPosition(WORLD_WIDTH/2-jiangbeiActor.getWidth()/2, WORLD_HEIGHT/2-jiangbeiActor.getHeight()/2);
		
		jb_exit = new Image(Assets.instance.assetgetScreenSource.jb_exit);
		jb_exit.setSize(jb_exit.getWidth()*WORLD_WIDTH/1920, jb_exit.getHeight()*WORLD_HEIGHT/1080);
		// Exit and home buttons hang off the trophy's lower-left and lower-right corners,
		// extending half their height below its bottom edge.
		jb_exit.setPosition(jiangbeiActor.getX()-jb_exit.getWidth(), jiangbeiActor.getY()-jb_exit.getHeight()/2);
		
	    jb_home = new Image(Assets.instance.assetgetScreenSource.jb_home);
	    jb_home.setSize(jb_home.getWidth()*WORLD_WIDTH/1920, jb_home.getHeight()*WORLD_HEIGHT/1080);
	    jb_home.setPosition(jiangbeiActor.getX()+jiangbeiActor.getWidth(), jiangbeiActor.getY()-jb_home.getHeight()/2);
   
	    jiangbeiGroup = new Group();
	    jiangbeiGroup.addActor(jb_bg);
	    jiangbeiGroup.addActor(Actor_guangxian);
	    jiangbeiGroup.addActor(jiangbeiActor);
	    jiangbeiGroup.addActor(jb_exit);
	    jiangbeiGroup.addActor(jb_home);
	    
	    Actor_guangxian.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
		jiangbeiActor.play(0);
	   
		
		// Two regions per slot star; play(0) is used at setup and in restarGame(), play(1) once
		// the question's star is earned.
		starRegions = new Array<TextureAtlas.AtlasRegion>();
		starRegions.add(Assets.instance.assetgetScreenSource.zzmaltas.findRegion("zzm_star2"));
		starRegions.add(Assets.instance.assetgetScreenSource.zzmaltas.findRegion("zzm_star1"));
	
		
		star1Actor = new MultiImgActor(starRegions);
		star1Actor.setSize(star1Actor.getWidth()*WORLD_WIDTH/1920, star1Actor.getHeight()*WORLD_HEIGHT/1080);
		// Stars stack upward from (8, 8) with a 5-unit gap, each placed from the previous one's
		// top edge.
		star1Actor.setPosition(8, 8);
		star1Actor.play(0);
		
		star2Actor = new MultiImgActor(starRegions);
		star2Actor.setSize(star2Actor.getWidth()*WORLD_WIDTH/1920, star2Actor.getHeight()*WORLD_HEIGHT/1080);
		star2Actor.setPosition(8, star1Actor.getY()+star1Actor.getHeight()+5);
		star2Actor.play(0);
		
		star3Actor = new MultiImgActor(starRegions);
		star3Actor.setSize(star3Actor.getWidth()*WORLD_WIDTH/1920, star3Actor.getHeight()*WORLD_HEIGHT/1080);
		star3Actor.setPosition(8, star2Actor.getY()+star2Actor.getHeight()+5);
		star3Actor.play(0);
		
		star4Actor = new MultiImgActor(starRegions);
		star4Actor.setSize(star4Actor.getWidth()*WORLD_WIDTH/1920, star4Actor.getHeight()*WORLD_HEIGHT/1080);
		star4Actor.setPosition(8, star3Actor.getY()+star3Actor.getHeight()+5);
		star4Actor.play(0);
		
		star5Actor = new MultiImgActor(starRegions);
		star5Actor.setSize(star5Actor.getWidth()*WORLD_WIDTH/1920, star5Actor.getHeight()*WORLD_HEIGHT/1080);
		star5Actor.setPosition(8, star4Actor.getY()+star4Actor.getHeight()+5);
		star5Actor.play(0);
		
		star6Actor = new MultiImgActor(starRegions);
		star6Actor.setSize(star6Actor.getWidth()*WORLD_WIDTH/1920, star6Actor.getHeight()*WORLD_HEIGHT/1080);
		star6Actor.setPosition(8, star5Actor.getY()+star5Actor.getHeight()+5);
		star6Actor.play(0);
		
		star7Actor = new MultiImgActor(starRegions);
		star7Actor.setSize(star7Actor.getWidth()*WORLD_WIDTH/1920, star7Actor.getHeight()*WORLD_HEIGHT/1080);
		star7Actor.setPosition(8, star6Actor.getY()+star6Actor.getHeight()+5);
		star7Actor.play(0);
		
		star8Actor = new MultiImgActor(starRegions);
		star8Actor.setSize(star8Actor.getWidth()*WORLD_WIDTH/1920, star8Actor.getHeight()*WORLD_HEIGHT/1080);
		star8Actor.setPosition(8, star7Actor.getY()+star7Actor.getHeight()+5);
		star8Actor.play(0);
		
		star9Actor = new MultiImgActor(starRegions);
		star9Actor.setSize(star9Actor.getWidth()*WORLD_WIDTH/1920, star9Actor.getHeight()*WORLD_HEIGHT/1080);
		star9Actor.setPosition(8, star8Actor.getY()+star8Actor.getHeight()+5);
		star9Actor.play(0);
		
		star10Actor = new MultiImgActor(starRegions);
		star10Actor.setSize(star10Actor.getWidth()*WORLD_WIDTH/1920, star10Actor.getHeight()*WORLD_HEIGHT/1080);
		star10Actor.setPosition(8, star9Actor.getY()+star9Actor.getHeight()+5);
		star10Actor.play(0);
		
		starGroup = new Group();
		starGroup.addActor(star1Actor);
		starGroup.addActor(star2Actor);
		starGroup.addActor(star3Actor);
		starGroup.addActor(star4Actor);
		starGroup.addActor(star5Actor);
		starGroup.addActor(star6Actor);
		starGroup.addActor(star7Actor);
		starGroup.addActor(star8Actor);
		starGroup.addActor(star9Actor);
		starGroup.addActor(star10Actor);
		
	    // Centres are taken after sizing and placement, so they match where the slot stars are
	    // drawn.
	    starpoint[0][0] = star1Actor.getX()+star1Actor.getWidth()/2;
	    starpoint[0][1] = star1Actor.getY()+star1Actor.getHeight()/2;
	    
		starpoint[1][0] = star2Actor.getX()+star2Actor.getWidth()/2;
		starpoint[1][1] = star2Actor.getY()+star2Actor.getHeight()/2;
		
		starpoint[2][0] = star3Actor.getX()+star3Actor.getWidth()/2;
		starpoint[2][1] = star3Actor.getY()+star3Actor.getHeight()/2;
		
		starpoint[3][0] = star4Actor.getX()+star4Actor.getWidth()/2;
		starpoint[3][1] = star4Actor.getY()+star4Actor.getHeight()/2;
		
		starpoint[4][0] = star5Actor.getX()+star5Actor.getWidth()/2;
		starpoint[4][1] = star5Actor.getY()+star5Actor.getHeight()/2;
		
		starpoint[5][0] = star6Actor.getX()+star6Actor.getWidth()/2;
		starpoint[5][1] = star6Actor.getY()+star6Actor.getHeight()/2;
		
		starpoint[6][0] = star7Actor.getX()+star7Actor.getWidth()/2;
		starpoint[6][1] = star7Actor.getY()+star7Actor.getHeight()/2;
		
		starpoint[7][0] = star8Actor.getX()+star8Actor.getWidth()/2;
		starpoint[7][1] = star8Actor.getY()+star8Actor.getHeight()/2;
		
		starpoint[8][0] = star9Actor.getX()+star9Actor.getWidth()/2;
		starpoint[8][1] = star9Actor.getY()+star9Actor.getHeight()/2;
		
		starpoint[9][0] = star10Actor.getX()+star10Actor.getWidth()/2;
		starpoint[9][1] = star10Actor.getY()+star10Actor.getHeight()/2;
		
		img_star = new Image(Assets.instance.assetgetScreenSource.star);
		img_star.setSize(img_star.getWidth()*WORLD_WIDTH/1920, img_star.getHeight()*WORLD_HEIGHT/1080);
		img_star.setPosition(WORLD_WIDTH/2-img_star.getWidth()/2, WORLD_HEIGHT/2-img_star.getHeight()/2);
		// Origin at the centre so starShow()'s scaling and 360 degree spin turn around the middle
		// rather than the corner.
		img_star.setOrigin(img_star.getWidth()/2, img_star.getHeight()/2);
		img_star.setVisible(false);
	}
	

	/**
	 * Creates the four car labels (white) and four bubble labels (red, half scale) with
	 * placeholder text that setTiMu() replaces, groups them, and computes each car's target point
	 * for the drag check. The cars and bubbles from getAssertManagerResoure() must already exist
	 * at their start positions.
	 */
	public void setLablegroup(){
		groupHangzi = new Group();
		groupLabelPinyin = new Group();
		LabelStyle labstyle = new LabelStyle();
		labstyle.font= Assets.instance.assetgetScreenSource.bitmapFont;
		labstyle.fontColor = new Color(1.0f,1.0f,1.0f,1.0f);
		labelhangzi1= new Label("林",labstyle);
		labelhangzi1.setPosition(huoche1Actor.getX()+huoche1Actor.getWidth()/2-labelhangzi1.getWidth()/2+10,
				huoche1Actor.getY()+huoche1Actor.getHeight()/2-labelhangzi1.getHeight()/2+10);
		
		labelhangzi2= new Label("林",labstyle);
		labelhangzi2.setPosition(huoche2Actor.getX()+huoche2Actor.getWidth()/2-labelhangzi2.getWidth()/2+10,
				huoche2Actor.getY()+huoche2Actor.getHeight()/2-labelhangzi2.getHeight()/2+10);
		
		labelhangzi3= new Label("林",labstyle);
		labelhangzi3.setPosition(huoche3Actor.getX()+huoche3Actor.getWidth()/2-labelhangzi3.getWidth()/2+10,
				huoche3Actor.getY()+huoche3Actor.getHeight()/2-labelhangzi3.getHeight()/2+10);
		
		labelhangzi4= new Label("林",labstyle);
		labelhangzi4.setPosition(huoche4Actor.getX()+huoche4Actor.getWidth()/2-labelhangzi4.getWidth()/2+10,
				huoche4Actor.getY()+huoche4Actor.getHeight()/2-labelhangzi4.getHeight()/2+10);
		
		groupHangzi.addActor(labelhangzi1);
		groupHangzi.addActor(labelhangzi2);
		groupHangzi.addActor(labelhangzi3);
		groupHangzi.addActor(labelhangzi4);
		
		LabelStyle pinyinstyle = new LabelStyle();
		pinyinstyle.font= Assets.instance.assetgetScreenSource.bitmapFont;
		pinyinstyle.fontColor = new Color(1f,0f,0f,1f);
		labelpinyin1= new Label("lin",pinyinstyle);
		labelpinyin1.setPosition(img_qipao1.getX()+img_qipao1.getWidth()/2-labelpinyin1.getWidth()/2,img_qipao1.getY()+img_qipao1.getHeight()/2-labelpinyin1.getHeight()/2);
		labelpinyin1.setFontScale(0.5f);
		
		labelpinyin2= new Label("lin",pinyinstyle);
		labelpinyin2.setPosition(img_qipao2.getX()+img_qipao2.getWidth()/2-labelpinyin2.getWidth()/2,img_qipao2.getY()+img_qipao2.getHeight()/2-labelpinyin2.getHeight()/2);
		labelpinyin2.setFontScale(0.5f);
		
		labelpinyin3= new Label("lin",pinyinstyle);
		labelpinyin3.setPosition(img_qipao3.getX()+img_qipao3.getWidth()/2-labelpinyin3.getWidth()/2,img_qipao3.getY()+img_qipao3.getHeight()/2-labelpinyin3.getHeight()/2);
		labelpinyin3.setFontScale(0.5f);
		
		labelpinyin4= new Label("lin",pinyinstyle);
		labelpinyin4.setPosition(img_qipao4.getX()+img_qipao4.getWidth()/2-labelpinyin4.getWidth()/2,img_qipao4.getY()+img_qipao4.getHeight()/2-labelpinyin4.getHeight()/2);
		labelpinyin4.setFontScale(0.5f);
		
		groupLabelPinyin.addActor(labelpinyin1);groupLabelPinyin.addActor(labelpinyin2);
		groupLabelPinyin.addActor(labelpinyin3);groupLabelPinyin.addActor(labelpinyin4);
		
		// Each target is the label's centre moved 750 left, where the label rests once the train
		// has slid in; a label at x 850 and 30 wide gives a point at x 115. The points are
		// computed here from the placeholder labels, and setTiMu() does not recompute them.
		labelhangzi1Rect = new Rectangle();
		labelhangzi1Rect.set(labelhangzi1.getX()-750+labelhangzi1.getWidth()/2,labelhangzi1.getY()+labelhangzi1.getHeight()/2,0,0);
		labelhangzi2Rect = new Rectangle();
		labelhangzi2Rect.set(labelhangzi2.getX()-750+labelhangzi2.getWidth()/2,labelhangzi2.getY()+labelhangzi2.getHeight()/2,0,0);
		labelhangzi3Rect = new Rectangle();
		labelhangzi3Rect.set(labelhangzi3.getX()-750+labelhangzi3.getWidth()/2,labelhangzi3.getY()+labelhangzi3.getHeight()/2,0,0);
		labelhangzi4Rect = new Rectangle();
		labelhangzi4Rect.set(labelhangzi4.getX()-750+labelhangzi4.getWidth()/2,labelhangzi4.getY()+labelhangzi4.getHeight()/2,0,0);
		lablehanziRects = new Rectangle[4];
		lablehanziRects[0] = labelhangzi1Rect;
		lablehanziRects[1] = labelhangzi2Rect;
		lablehanziRects[2] = labelhangzi3Rect;
		lablehanziRects[3] = labelhangzi4Rect;
		
		// Bubble rectangles are refilled from the bubble's bounds on every drag step in
		// checkCollision().
		img_qipao1Rect = new Rectangle();
		img_qipao2Rect = new Rectangle();
		img_qipao3Rect = new Rectangle();
		img_qipao4Rect = new Rectangle();
	}
	
	/**
	 * Handles all four bubbles: each drag step moves the touched bubble and its label by the
	 * finger's delta and tests it against the car points, and the release decides whether the
	 * bubble goes home. stopComp, compSuccess and compfaile carry the outcome of one drag from
	 * touchDragged to touchUp.
	 */
	DragListener dragListener = new DragListener(){
		
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Only the first finger sets the reference point; the method still returns true so
			// this listener keeps receiving the drag and release.
			if(pointer == 0){
				lastStageX = event.getStageX();
				lastStageY = event.getStageY();
			}
			return true;
		}	 
		public void touchDragged(InputEvent event, float x, float y, int pointer) {
			// The super call keeps DragListener's own drag tracking up to date.
			super.touchDragged(event, x, y, pointer);
			if(compfaile)return;
			float stageX = event.getStageX();
			float stageY = event.getStageY();
			// The listener is attached only to the four bubble images, so the target is the
			// bubble; its label moves by the same delta so the text stays centred on it.
			event.getTarget().moveBy(stageX - lastStageX, stageY - lastStageY);
			if(event.getTarget()==img_qipao1){
				labelpinyin1.moveBy(stageX - lastStageX, stageY - lastStageY);
			}else if(event.getTarget()==img_qipao2){
				labelpinyin2.moveBy(stageX - lastStageX, stageY - lastStageY);
			}
			else if(event.getTarget()==img_qipao3){
				labelpinyin3.moveBy(stageX - lastStageX, stageY - lastStageY);
			}
			else if(event.getTarget()==img_qipao4){
				labelpinyin4.moveBy(stageX - lastStageX, stageY - lastStageY);
			}
			lastStageX = stageX;
			lastStageY = stageY;
			if(!stopComp){
				checkCollision(event);
			}
		}
		// For img_qipao(i+1), overlapping lablehanziRects[fourpinyinsite[i]] is a match and
		// touching any of the other three points is a miss; touching no point changes nothing and
		// the drag goes on. A match hides the bubble's label; a miss sets compfaile and sends the
		// bubble home at once.
		private void checkCollision(InputEvent event){
			if(event.getTarget()==img_qipao1){
				img_qipao1Rect.set(img_qipao1.getX(),img_qipao1.getY(),img_qipao1.getWidth(),img_qipao1.getHeight());				
				if(img_qipao1Rect.overlaps(lablehanziRects[fourpinyinsite[0]])){
					compPass((Image)event.getTarget());
					labelpinyin1.setVisible(false);
				}else if(img_qipao1Rect.overlaps(lablehanziRects[fourpinyinsite[1]])||img_qipao1Rect.overlaps(lablehanziRects[fourpinyinsite[2]])
						||img_qipao1Rect.overlaps(lablehanziRects[fourpinyinsite[3]])){
					stopComp=false;
					compfaile = true;
					compFaile((Image)event.getTarget());
				}
			}else if(event.getTarget()==img_qipao2){
				img_qipao2Rect.set(img_qipao2.getX(),img_qipao2.getY(),img_qipao2.getWidth(),img_qipao2.getHeight());		
				if(img_qipao2Rect.overlaps(lablehanziRects[fourpinyinsite[1]])){
					compPass((Image)event.getTarget());
					labelpinyin2.setVisible(false);
				}else if(img_qipao2Rect.overlaps(lablehanziRects[fourpinyinsite[0]])||img_qipao2Rect.overlaps(lablehanziRects[fourpinyinsite[2]])
						||img_qipao2Rect.overlaps(lablehanziRects[fourpinyinsite[3]])){
					stopComp=false;
					compfaile = true;
					compFaile((Image)event.getTarget());
				}				
			}else if(event.getTarget()==img_qipao3){
				img_qipao3Rect.set(img_qipao3.getX(),img_qipao3.getY(),img_qipao3.getWidth(),img_qipao3.getHeight());
				if(img_qipao3Rect.overlaps(lablehanziRects[fourpinyinsite[2]])){
					compPass((Image)event.getTarget());
					labelpinyin3.setVisible(false);
				}else if(img_qipao3Rect.overlaps(lablehanziRects[fourpinyinsite[1]])||img_qipao3Rect.overlaps(lablehanziRects[fourpinyinsite[0]])
						||img_qipao3Rect.overlaps(lablehanziRects[fourpinyinsite[3]])){
					stopComp=false;
					compfaile = true;
					compFaile((Image)event.getTarget());
				}
			}
			else if(event.getTarget()==img_qipao4){
				img_qipao4Rect.set(img_qipao4.getX(),img_qipao4.getY(),img_qipao4.getWidth(),img_qipao4.getHeight());
				if(img_qipao4Rect.overlaps(lablehanziRects[fourpinyinsite[3]])){
					compPass((Image)event.getTarget());
					labelpinyin4.setVisible(false);
				}else if(img_qipao4Rect.overlaps(lablehanziRects[fourpinyinsite[1]])||img_qipao4Rect.overlaps(lablehanziRects[fourpinyinsite[2]])
						||img_qipao4Rect.overlaps(lablehanziRects[fourpinyinsite[0]])){
					stopComp=false;
					compfaile = true;
					compFaile((Image)event.getTarget());
				}
			}
		}
		// Scores one match: counts it, hides the bubble, plays the pass sound and the matched
		// row's own sound, swaps the car's label to the bubble's text at half size and fires
		// effect over that car. The car slot is fourpinyinsite[i], and the four burst x values
		// 704, 1016, 1318 and 1632 belong to a 1920-wide layout. On the fourth match it also
		// starts the train's exit, the star and finishGame().
		private void compPass(Image img){
			AnswerRightNum++;			
			compSuccess = true;
			img.setVisible(false);
			stopComp = true;
			mainGame.playSound(Assets.instance.assetgetScreenSource.sCompPass);
			if(img==img_qipao1){
				mainGame.playSound(sound[FourHangziindex[fourpinyinsite[0]]]);
				if(fourpinyinsite[0]==0){
					Position_X = 704;
		    		Position_Y = 320;
		    		labelhangzi1.setText(Resource.hangzicontent[M.getUnitIndex()*10+FourHangziindex[fourpinyinsite[0]]][0]);
		    		labelhangzi1.setFontScale(0.5f);
				}
	    		else if(fourpinyinsite[0]==1){
	    			Position_X = 1016;
		    		Position_Y = 320;
		    		labelhangzi2.setText(Resource.hangzicontent[M.getUnitIndex()*10+FourHangziindex[fourpinyinsite[0]]][0]);
		    		labelhangzi2.setFontScale(0.5f);
	    		}
	    		else if(fourpinyinsite[0]==2){
	    			Position_X = 1318;
		    		Position_Y = 320;
		    		labelhangzi3.setText(Resource.hangzicontent[M.getUnitIndex()*10+FourHangziindex[fourpinyinsite[0]]][0]);
		    		labelhangzi3.setFontScale(0.5f);
	    		}
	    		else if(fourpinyinsite[0]==3){
	    			Position_X = 1632;
		    		Position_Y = 320;
		    		labelhangzi4.setText(Resource.hangzicontent[M.getUnitIndex()*10+FourHangziindex[fourpinyinsite[0]]][0]);
		    		labelhangzi4.setFontScale(0.5f);
	    		}
			}else if(img==img_qipao2){
				mainGame.playSound(sound[FourHangziindex[fourpinyinsite[1]]]);
				if(fourpinyinsite[1]==0){
					Position_X = 704;
		    		Position_Y = 320;
		    		labelhangzi1.setText(Resource.hangzicontent[M.getUnitIndex()*10+FourHangziindex[fourpinyinsite[1]]][0]);
		    		labelhangzi1.setFontScale(0.5f);
				}
	    		else if(fourpinyinsite[1]==1){
	    			Position_X = 1016;
		    		Position_Y = 320;
		    		labelhangzi2.setText(Resource.hangzicontent[M.getUnitIndex()*10+FourHangziindex[fourpinyinsite[1]]][0]);
		    		labelhangzi2.setFontScale(0.5f);
	    		}
	    		else if(fourpinyinsite[1]==2){
	    			Position_X = 1318;
		    		Position_Y = 320;
		    		labelhangzi3.setText(Resource.hangzicontent[M.getUnitIndex()*10+FourHangziindex[fourpinyinsite[1]]][0]);
		    		labelhangzi3.setFontScale(0.5f);
	    		}
	    		else if(fourpinyinsite[1]==3){
	    			Position_X = 1632;
		    		Position_Y = 320;
		    		labelhangzi4.setText(Resource.hangzicontent[M.getUnitIndex()*10+FourHangziindex[fourpinyinsite[1]]][0]);
		    		labelhangzi4.setFontScale(0.5f);
	    		}
			}else if(img==img_qipao3){
				if(fourpinyinsite[2]==0){
					Position_X = 704;
		    		Position_Y = 320;
		    		labelhangzi1.setText(Resource.hangzicontent[M.getUnitIndex()*10+FourHangziindex[fourpinyinsite[2]]][0]);
		    		labelhangzi1.setFontScale(0.5f);
				}
	    		else if(fourpinyinsite[2]==1){
	    			Position_X = 1016;
		    		Position_Y = 320;
		    		labelhangzi2.setText(Resource.hangzicontent[M.getUnitIndex()*10+FourHangziindex[fourpinyinsite[2]]][0]);
		    		labelhangzi2.setFontScale(0.5f);
	    		}
	    		else if(fourpinyinsite[2]==2){
	    			Position_X = 1318;
		    		Position_Y = 320;
		    		labelhangzi3.setText(Resource.hangzicontent[M.getUnitIndex()*10+FourHangziindex[fourpinyinsite[2]]][0]);
		    		labelhangzi3.setFontScale(0.5f);
	    		}
	    		else if(fourpinyinsite[2]==3){
	    			Position_X = 1632;
		    		Position_Y = 320;
		    		labelhangzi4.setText(Resource.hangzicontent[M.getUnitIndex()*10+FourHangziindex[fourpinyinsite[2]]][0]);
		    		labelhangzi4.setFontScale(0.5f);
	    		}
				mainGame.playSound(sound[FourHangziindex[fourpinyinsite[2]]]);
			}else if(img==img_qipao4){
				
				if(fourpinyinsite[3]==0){
					Position_X = 704;
		    		Position_Y = 320;
		    		labelhangzi1.setText(Resource.hangzicontent[M.getUnitIndex()*10+FourHangziindex[fourpinyinsite[3]]][0]);
		    		labelhangzi1.setFontScale(0.5f);
				}
	    		else if(fourpinyinsite[3]==1){
	    			Position_X = 1016;
		    		Position_Y = 320;
		    		labelhangzi2.setText(Resource.hangzicontent[M.getUnitIndex()*10+FourHangziindex[fourpinyinsite[3]]][0]);
		    		labelhangzi2.setFontScale(0.5f);
	    		}
	    		else if(fourpinyinsite[3]==2){
	    			Position_X = 1318;
		    		Position_Y = 320;
		    		labelhangzi3.setText(Resource.hangzicontent[M.getUnitIndex()*10+FourHangziindex[fourpinyinsite[3]]][0]);
		    		labelhangzi3.setFontScale(0.5f);
	    		}
	    		else if(fourpinyinsite[3]==3){
	    			Position_X = 1632;
		    		Position_Y = 320;
		    		labelhangzi4.setText(Resource.hangzicontent[M.getUnitIndex()*10+FourHangziindex[fourpinyinsite[3]]][0]);
		    		labelhangzi4.setFontScale(0.5f);
	    		}
				mainGame.playSound(sound[FourHangziindex[fourpinyinsite[3]]]);
			}
			
			// Converts the 1920x1080 layout to screen pixels because batch draws in pixels; on a
			// 1280x720 screen slot 0 maps (704, 320) to about (469.3, 213.3).
			Position_X  = Position_X*Gdx.graphics.getWidth()/1920;
    		Position_Y = Position_Y*Gdx.graphics.getHeight()/1080;

    		// The burst restarts only if the previous one has finished; a second match while it is
    		// still running just moves it to the new car.
    		if (effect.isComplete()) {
    			effect.reset();
    			state = 1;
    			deltaSum = 0;
			}
    		// Sends the train through the same -750 slide once more, carrying the engine from x 50
    		// to x -700, past the left edge.
    		if(AnswerRightNum == 4){   	
    			
    			huochetouActor.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
    			yanwuActor.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
    			huoche1Actor.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);		
    			huoche2Actor.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);		
    			huoche3Actor.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);		
    			huoche4Actor.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
    			xiaoluActor.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
    			
    			RunnableAction stopHuocheAndFinish = Actions.run
    					(new Runnable() {
    						@Override
    						public void run() {
    							huochetouActor.setAnimState(AnimActor.ANIM_STATE.STOP);
    							huoche1Actor.setAnimState(AnimActor.ANIM_STATE.STOP);
    							huoche2Actor.setAnimState(AnimActor.ANIM_STATE.STOP);
    							huoche3Actor.setAnimState(AnimActor.ANIM_STATE.STOP);
    							huoche4Actor.setAnimState(AnimActor.ANIM_STATE.STOP);
    							mainGame.playSound(Assets.instance.assetgetScreenSource.slihua);
    							finishGame();
    						}
    					});	
    			// starShow() runs at 1 s and its last step 1 s after that, so the slot star lights
    			// at 2 s, before finishGame() at 3 s raises CurrentTiMuIdex; the index it reads is
    			// still this question's.
    			RunnableAction playHuocheSoundAndStar = Actions.run
	 					(new Runnable() {
	 						@Override
	 						public void run() {
	 							mainGame.playSound(Assets.instance.assetgetScreenSource.shuoche);
	 							starShow();
	 						}
	 					});	
	    		// The parallel lasts 3 s, so stopHuocheAndFinish, which calls finishGame, fires when
	    		// the move ends.
	    		ParallelAction parall = Actions.parallel(Actions.delay(1, Actions.moveBy(-750, 0, 2)),
	    				Actions.delay(1, playHuocheSoundAndStar));
	    		 
    			huochetouActor.addAction(Actions.sequence(parall,stopHuocheAndFinish));
    			yanwuActor.addAction(Actions.delay(1, Actions.moveBy(-750, 0, 2)));
    			huoche1Actor.addAction(Actions.delay(1, Actions.moveBy(-750, 0, 2)));
    			huoche2Actor.addAction(Actions.delay(1, Actions.moveBy(-750, 0, 2)));
    			huoche3Actor.addAction(Actions.delay(1, Actions.moveBy(-750, 0, 2)));
    			huoche4Actor.addAction(Actions.delay(1, Actions.moveBy(-750, 0, 2)));
    			labelhangzi1.addAction(Actions.delay(1, Actions.moveBy(-750, 0, 2)));
    			labelhangzi2.addAction(Actions.delay(1, Actions.moveBy(-750, 0, 2)));
    			labelhangzi3.addAction(Actions.delay(1, Actions.moveBy(-750, 0, 2)));
    			labelhangzi4.addAction(Actions.delay(1, Actions.moveBy(-750, 0, 2)));
    			xiaoluActor.addAction(Actions.delay(1, Actions.moveBy(-750, 0, 2)));
    			mainGame.playSound(Assets.instance.assetgetScreenSource.slihua);
    		}
	 	}
		// Closes one drag. After a miss compFaile() has already run, so only the flag is cleared.
		// Otherwise a match just clears compSuccess, and a release with no match goes through
		// compFaile(), which adds to beat_num; a plain tap on a bubble counts the same way and so
		// costs the star.
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			super.touchUp(event, x, y, pointer, button);
			// 松手时若未配对成功，气泡回到原位
			if(!compfaile){
				// Cleared so the next drag is checked for collisions again.
				stopComp = false;
				if(compSuccess){
					compSuccess = false;
				}else{
					compFaile((Image)event.getTarget());
				}
			}
			compfaile = false;
		}
		// Moves a bubble and its label back to their home coordinates over 0.5 s, using the same
		// centring formula as setTiMu(), adds a miss to beat_num and plays the fail sound. The
		// label's target comes from the fixed home x rather than the bubble's current x, since the
		// bubble is itself still moving.
		private void compFaile(Image img){
			beat_num++;
			if(img==img_qipao1){
				img.addAction(Actions.moveTo(235,282,0.5f));
				labelpinyin1.addAction(Actions.moveTo(img_qipao1.getWidth()/2+235-Resource.hangzicontent[M.getUnitIndex()*10+FourHangziindex[fourpinyinsite[0]]][0].length()*16/2,
						img_qipao1.getHeight()/2+282-labelpinyin1.getHeight()/2,0.5f));
			}else if(img==img_qipao2){
				img.addAction(Actions.moveTo(360,263,0.5f));
				labelpinyin2.addAction(Actions.moveTo(img_qipao2.getWidth()/2+360-Resource.hangzicontent[M.getUnitIndex()*10+FourHangziindex[fourpinyinsite[1]]][0].length()*16/2,
						img_qipao2.getHeight()/2+263-labelpinyin2.getHeight()/2,0.5f));
				
			}else if(img==img_qipao3){
				img.addAction(Actions.moveTo(485,282,0.5f));
				labelpinyin3.addAction(Actions.moveTo(img_qipao3.getWidth()/2+485-Resource.hangzicontent[M.getUnitIndex()*10+FourHangziindex[fourpinyinsite[2]]][0].length()*16/2,
						img_qipao3.getHeight()/2+282-labelpinyin3.getHeight()/2,0.5f));
			}else if(img==img_qipao4){
				img.addAction(Actions.moveTo(610,263,0.5f));	
				labelpinyin4.addAction(Actions.moveTo(img_qipao4.getWidth()/2+610-Resource.hangzicontent[M.getUnitIndex()*10+FourHangziindex[fourpinyinsite[3]]][0].length()*16/2,
						img_qipao4.getHeight()/2+263-labelpinyin4.getHeight()/2,0.5f));
			}
			mainGame.playSound(Assets.instance.assetgetScreenSource.sCompFaile);
		}
	};
	/**
	 * Shared button listener: touchDown gives click feedback, a pulse to 1.1 and back over 1 s in
	 * total, and touchUp picks the action from the actor that was hit.
	 */
	InputListener listen = new InputListener() {
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
				mainGame.playSoundClick();
			 	event.getTarget().addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f),Actions.scaleTo(1, 1, 0.5f)));//两个动作
				return true;
			}
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			if(event.getTarget()==image_exit)
		    {
				game.setScreen(new MainScreen(game), MyTransition.getScreenTransition(1));
		    }
		    else if(event.getTarget()==image_soundon || event.getTarget()==image_soundoff){
				// Both icons reach this branch; the current music state decides whether music
				// stops or starts, and the icons' visibility follows it.
				if(mainGame.isBgMusicPlaying())
				{
					mainGame.stopBgMusic();
					image_soundon.setVisible(false);
					image_soundoff.setVisible(true);
				}
				else {
					mainGame.playBgMusic();
					image_soundon.setVisible(true);
					image_soundoff.setVisible(false);
				}
			}else if(event.getTarget()==pjz_next){
				// Winds down effect2 and effect3 and sets yanshustate to 0 so showyanhua() stops
				// relaunching, then deals the next question.
				effect2.allowCompletion();
				effect3.allowCompletion();
				yanshustate = 0;
				setTiMu();
			}else if(event.getTarget()==labelhangzi1){
				// Car k shows row FourHangziindex[k], so tapping it replays that row's sound.
				mainGame.playSound(sound[FourHangziindex[0]]);
			}else if(event.getTarget()==labelhangzi2){
				mainGame.playSound(sound[FourHangziindex[1]]);
			}else if(event.getTarget()==labelhangzi3){
				mainGame.playSound(sound[FourHangziindex[2]]);
			}else if(event.getTarget()==labelhangzi4){
				mainGame.playSound(sound[FourHangziindex[3]]);
			}else if(event.getTarget()==jb_home){
				game.setScreen(new MainScreen(game), MyTransition.getScreenTransition(1));
			}else if(event.getTarget()==jb_exit){
				// The medal panel's exit button starts the run over rather than leaving the
				// screen.
				restarGame();
			}
		 }
	 };
	 /**
	  * Ends a question: launches effect2 from the top centre and, if effect3 is idle, the
	  * fireworks cycle, then moves to the next question. After the tenth, CurrentTiMuIdex is 10
	  * and the medal panel drops in; otherwise the next button appears and the big star is put
	  * back. Gold needs 8 or more stars and silver 5 to 7, the rest get bronze: 7 stars gives
	  * silver.
	  */
	 private void finishGame(){
		
		Position_X2 = Gdx.graphics.getWidth()/2;
    	Position_Y2= Gdx.graphics.getHeight();

		Position_X3 = Gdx.graphics.getWidth()/2;           
		Position_Y3= Gdx.graphics.getHeight()*2/3;  
		if (effect2.isComplete()) {
			effect2.reset();
		}
		// The cycle starts only when effect3 has finished; otherwise yanshustate keeps its current
		// value.
		if(effect3.isComplete()){
			effect3.reset();
			yanshustate = 1;
			yanhuadeltaSum = 0;
			
		}
		
		CurrentTiMuIdex++;
		beat_num=0;
		AnswerRightNum = 0;
		if(CurrentTiMuIdex == 10)
		{
			jiangbeiGroup.setVisible(true);
			// Both actions run together: the zero-length one lifts the panel 800 at once and the
			// other brings it back down over 0.5 s, so it ends where it was placed.
			jiangbeiGroup.addAction(Actions.moveBy(0, 800, 0.0f));
			jiangbeiGroup.addAction(Actions.moveBy(0, -800, 0.5f));
			mainGame.playSound(Assets.instance.assetgetScreenSource.sjiangbei);
			
			if(DatiCorrectNum >= 8)
			{	   
				jiangbeiActor.play(0);
				mainGame.playSound(Assets.instance.assetgetScreenSource.sgold_medal);
				if(M.getUnitIndex()==M.getUnlockUnitIndex()){
		    		  M.setUnlockUnitstar3state(true);
		    	  }
			}
			else if(DatiCorrectNum >= 5)
			{
				jiangbeiActor.play(1);
				mainGame.playSound(Assets.instance.assetgetScreenSource.ssilver_medal);
			}
			else
			{
				jiangbeiActor.play(2);
				mainGame.playSound(Assets.instance.assetgetScreenSource.sbronze_medal);
			}
		}
		else 
		{
			// The big star is put back at the centre, at scale 1 and hidden, ready for the next
			// starShow().
			pjz_next.setVisible(true);
			//重置星星
			img_star.setScale(1);
			img_star.setVisible(false);
			img_star.setPosition(WORLD_WIDTH/2-img_star.getWidth()/2, WORLD_HEIGHT/2-img_star.getHeight()/2);
		 }
	 }
	 /**
	  * Awards the current question's star only if it had no misses. It counts the star, places the
	  * particle burst at the slot's centre converted to screen pixels, and flies the big star,
	  * doubled in size, from the screen centre to the slot over 1 s while shrinking and spinning
	  * once, then lights the slot and starts stareffect.
	  */
	 private void  starShow(){
		if(beat_num>0)return;
		DatiCorrectNum++;
		mainGame.playSound(Assets.instance.assetgetScreenSource.sgetstar);
		starPosition_X=starpoint[CurrentTiMuIdex][0];
		starPosition_Y=starpoint[CurrentTiMuIdex][1];
		// starpoint is in 800x480 world units; a slot centre at (20, 20) on a 1600x960 screen
		// gives (40, 40).
		starPosition_X = starPosition_X*Gdx.graphics.getWidth()/WORLD_WIDTH;
		starPosition_Y = starPosition_Y*Gdx.graphics.getHeight()/WORLD_HEIGHT;
		
		img_star.setVisible(true);
		img_star.setScale(2);
		img_star.addAction(	Actions.sequence(Actions.parallel(Actions.moveTo(starpoint[CurrentTiMuIdex][0]-img_star.getWidth()/2, starpoint[CurrentTiMuIdex][1]-img_star.getHeight()/2, 1f), 
				Actions.scaleTo(1, 1, 1f),Actions.rotateBy(360, 1)),Actions.run(new Runnable() {		
				@Override
				public void run() {
					// CurrentTiMuIdex is read when this runs, 1 s after starShow(); indices 0..9
					// map to slot stars 1..10.
					switch (CurrentTiMuIdex) {
					case 0:
						star1Actor.play(1);
						break;
					case 1:
						star2Actor.play(1);
						break;
					case 2:
						star3Actor.play(1);
						break;
					case 3:
						star4Actor.play(1);
						break;
					case 4:
						star5Actor.play(1);
						break;
					case 5:
						star6Actor.play(1);
						break;
					case 6:
						star7Actor.play(1);
						break;
					case 7:
						star8Actor.play(1);
						break;
					case 8:
						star9Actor.play(1);
						break;
					case 9:
						star10Actor.play(1);
						break;
					}
					// Restarts the burst only if it is idle, as compPass() does for effect.
					if (stareffect.isComplete()) {
						stareffect.reset();
						starstate = 1;
						stardeltaSum = 0;
					}
				}
			})));
		 }
	
	/**
	 * Builds the screen each time it is shown: batch and particle effects, the unit's sounds,
	 * actors, labels, then the stage, listeners and idle animations, and finally the first
	 * question. Actor order on the stage is draw order, so the medal panel goes last to cover
	 * everything.
	 */
	@Override
    public void show() {
		deltaSum = 0;
		batch = new SpriteBatch();
		effect = new ParticleEffect();
		effect.load(Gdx.files.internal("date1/star.p"), Gdx.files.internal("date1/"));
		effect2 = new ParticleEffect();
		effect2.load(Gdx.files.internal("date1/zhipian5.p"), Gdx.files.internal("date1/"));
		// effect2 and effect3 get allowCompletion() right after loading; finishGame() resets them
		// when they should play.
		effect2.allowCompletion();
		effect3 = new ParticleEffect();
		effect3.load(Gdx.files.internal("yanhua/yanhua.p"), Gdx.files.internal("yanhua/"));
		effect3.allowCompletion();
		
		stardeltaSum = 0;
		stareffect = new ParticleEffect();
		stareffect.load(Gdx.files.internal("star/star6.p"), Gdx.files.internal("star/"));
		
		// Must be set before any match, since compPass() and the car-label taps index this array
		// by FourHangziindex.
		sound = mainGame.getAssertRHZSound(M.getUnitIndex());
		// Order is required: setLablegroup() reads the cars and bubbles made by
		// getAssertManagerResoure().
		getAssertManagerResoure();
		setLablegroup();
		// create and config stage
		stage = new Stage(new StretchViewport(WORLD_WIDTH*1.0f, WORLD_HEIGHT*1.0f));
		
		//add actors to stage
		stage.addActor(image_bg);
		stage.addActor(image_exit);
		stage.addActor(image_soundon);
		stage.addActor(image_soundoff);
		stage.addActor(image_guidao);
		stage.addActor(huochetouActor);
		stage.addActor(yanwuActor);
		stage.addActor(huochegroup);
		stage.addActor(xiaoluActor);
		stage.addActor(groupHangzi);
		stage.addActor(groupLabelPinyin); 
		stage.addActor(qipaogroup);
		stage.addActor(starGroup);
		stage.addActor(img_star);
		stage.addActor(pjz_next);
		stage.addActor(img_hand);
		stage.addActor(jiangbeiGroup);
		
		jiangbeiGroup.setVisible(false);
		jb_exit.addListener(listen);
		jb_home.addListener(listen);
		// The next button pulses by 0.1 over 0.4 s after every 3 s wait.
		pjz_next.addAction(Actions.forever(Actions.delay(3, Actions.sequence(Actions.scaleBy(0.1f,0.1f, 0.2f), Actions.scaleBy(-0.1f,-0.1f, 0.2f)))));
		// Each bubble and its label share the same bob, 10 units over 4 s or 8 units over 3 s, so
		// the text stays on the bubble; each loop ends where it started.
		img_qipao1.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0,10f,2f),Actions.moveBy(0,-10f,2f))));
		labelpinyin1.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0,10f,2f),Actions.moveBy(0,-10f,2f))));
		img_qipao2.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0,8f,1.5f),Actions.moveBy(0,-8f,1.5f))));
		labelpinyin2.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0,8f,1.5f),Actions.moveBy(0,-8f,1.5f))));
		img_qipao3.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0,10f,2f),Actions.moveBy(0,-10f,2f))));
		labelpinyin3.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0,10f,2f),Actions.moveBy(0,-10f,2f))));
		img_qipao4.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0,8f,1.5f),Actions.moveBy(0,-8f,1.5f))));
		labelpinyin4.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0,8f,1.5f),Actions.moveBy(0,-8f,1.5f))));
		image_exit.addListener(listen);
		image_soundon.addListener(listen);
		image_soundoff.addListener(listen);
		pjz_next.addListener(listen);
		if(mainGame.isBgMusicPlaying())
		{
			image_soundon.setVisible(true);
			image_soundoff.setVisible(false);
		}
		else{
				image_soundon.setVisible(false);
				image_soundoff.setVisible(true);
			}

		labelhangzi1.addListener(listen);
		labelhangzi2.addListener(listen);
		labelhangzi3.addListener(listen);
		labelhangzi4.addListener(listen);
		
		// Only the bubbles get the drag listener; the car labels use listen to replay their sound.
		img_qipao1.addListener(dragListener);
		img_qipao2.addListener(dragListener);
		img_qipao3.addListener(dragListener);
		img_qipao4.addListener(dragListener);
		// Everything the entrance reveals starts hidden; setTiMu() schedules when each part
		// appears.
		labelpinyin1.setVisible(false);
		labelpinyin2.setVisible(false);
		labelpinyin3.setVisible(false);
		labelpinyin4.setVisible(false);
		img_qipao1.setVisible(false);
		img_qipao2.setVisible(false);
		img_qipao3.setVisible(false);
		img_qipao4.setVisible(false);
		img_hand.setVisible(false);
		pjz_next.setVisible(false);
		setTiMu();
		//prepare for multiplexer
		inputMul = new InputMultiplexer(stage){
			@Override
			public boolean keyDown(int keycode) {
				return super.keyDown(keycode);
			}
			public boolean keyUp(int keycode) {
				switch (keycode) {
				case Keys.BACK:
					game.setScreen(new MainScreen(game), MyTransition.getScreenTransition(1));
				}
				return super.keyUp(keycode);
			}
		};
	}
	
	/**
	 * Starts a new ten-question run from the medal panel: hides it, resets the big star, the
	 * counters and all ten slot stars, stops the fireworks cycle and deals question one.
	 */
	public void restarGame(){
		jiangbeiGroup.setVisible(false);
		//重置星星
		img_star.setScale(1);
		img_star.setVisible(false);
		img_star.setPosition(WORLD_WIDTH/2-img_star.getWidth()/2, WORLD_HEIGHT/2-img_star.getHeight()/2);
		CurrentTiMuIdex = 0;
		DatiCorrectNum = 0;
		beat_num=0;
		//把整个背景的星星全部都重置。
		star1Actor.play(0);
		star2Actor.play(0);
		star3Actor.play(0);
		star4Actor.play(0);
		star5Actor.play(0);
		star6Actor.play(0);
		star7Actor.play(0);
		star8Actor.play(0);
		star9Actor.play(0);
		star10Actor.play(0);
		effect2.allowCompletion();
		effect3.allowCompletion();
		yanshustate = 0;
		setTiMu();
	}
	@Override
	public void hide() {
		// Screens are not shown again once left, so leaving frees what show() made.
		dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
		super.resume();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void dispose() {
		// stage is set in show() together with batch and the effects, so this check covers all of
		// them; a dispose() before show() does nothing.
		if(stage != null){
			stage.dispose();
			batch.dispose();
			effect.dispose();
			effect2.dispose();
			effect3.dispose();
			stareffect.dispose();
		}
	}

	@Override
	public InputProcessor getInputProcessor() {
		// Null until show() has run.
		return inputMul;
	}

}
