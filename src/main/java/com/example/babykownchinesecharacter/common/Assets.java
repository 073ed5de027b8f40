/*
 * Gathers the game's sounds, music, textures, atlases and font behind one shared Assets.instance
 * that wraps a libGDX AssetManager. Loading runs in phases. init() and initLontTime2() only queue
 * file paths. The files become usable once the manager is stepped with update(),
 * updateToShortEnd() or updateToLong2End(), or drained at once with finishUpdate(). Only then may
 * the genResource methods build the inner holder objects, whose fields pull the loaded assets out
 * of the manager as they are constructed. assetAllResourceOnce() runs the whole sequence without
 * polling, and dispose() releases the manager with everything it loaded.
 */
package com.example.babykownchinesecharacter.common;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

/**
 * Implements libGDX Disposable, so the game can release it through the same interface as its other
 * resources; every loaded file here is released through dispose().
 */
public class Assets implements Disposable {
	public static final String TAG = "com.example.babykownchinesecharacter.common.Assets";
	/**
	 * Created eagerly when the class is loaded, and the constructor is private, so all callers
	 * share this one manager and one set of holders.
	 */
	public static Assets instance = new Assets();

	/**
	 * Null until the first init() and again after dispose(). Every method except update() uses it
	 * without a null check, so init() must run before any of them.
	 */
	private AssetManager mAssetManager;
    /**
     * The three holders start null and are assigned only by genResourceshortTime(),
     * genResourceLongTime() and genResourceLongTime2(). Code reading them must wait until those
     * calls have run.
     */
    public AssetgetScreenSource assetgetScreenSource;
    public AssetgetPic assetgetPic;
    public AssetgetPic2 assetgetPic2;
	/**
	 * Only queues the main batch: AssetManager.load records a path and type and reads nothing from
	 * disk, so loading happens in later update() or finishLoading() calls. AssetgetScreenSource
	 * fetches these same paths, so any path it reads must also be queued here or its get() fails.
	 */
	public void init() {
		// The null check under the lock makes a repeated init() reuse the existing manager rather
		// than replace it, so files that are already loaded stay registered with it.
		synchronized (AssetManager.class) {
			if (mAssetManager == null)
				mAssetManager = new AssetManager();
		}
		// Queued as Music, which libGDX streams instead of fully decoding. It must be fetched with
		// Music.class, because the manager keys each asset by both path and type.
		mAssetManager.load("music/main_bg.mp3", Music.class);
		mAssetManager.load("music/click.mp3", Sound.class);
        mAssetManager.load("music/xuehangzi.mp3", Sound.class);
        mAssetManager.load("music/renhanzi.mp3", Sound.class);
        mAssetManager.load("music/zuci.mp3", Sound.class);
        mAssetManager.load("music/pinhangzi.mp3", Sound.class);
        mAssetManager.load("music/unlocked_prompt.mp3", Sound.class);
        mAssetManager.load("music/unlock_success.mp3", Sound.class);
        mAssetManager.load("music/gold_medal.mp3", Sound.class);
        mAssetManager.load("music/silver_medal.mp3", Sound.class);
        mAssetManager.load("music/bronze_medal.mp3", Sound.class);
		// i runs from 1 to 21, queuing unit1.mp3 through unit21.mp3. AssetgetScreenSource reads
		// the same range into its 21-slot array, so this bound and that array size must change
		// together.
		for(int i=1;i<22;i++) {
		    mAssetManager.load("music/unit"+i+".mp3", Sound.class);
        }
		mAssetManager.load("mainmenu_bg.png", Texture.class);
		mAssetManager.load("more_game.png", Texture.class);
		mAssetManager.load("atlas/menuatlas.atlas", TextureAtlas.class);
		mAssetManager.load("atlas/imgunitatlas.atlas", TextureAtlas.class);
		mAssetManager.load("atlas/titleatlas.atlas", TextureAtlas.class);
        mAssetManager.load("atlas/star.atlas", TextureAtlas.class);
        //配字单元自动气泡
        mAssetManager.load("pinhangzi.png", Texture.class);
		//自动气泡
        mAssetManager.load("qipao1.png", Texture.class);
        mAssetManager.load("qipao2.png", Texture.class);
        mAssetManager.load("qipao3.png", Texture.class);
        mAssetManager.load("qipao4.png", Texture.class);
        mAssetManager.load("qipao5.png", Texture.class);
        mAssetManager.load("qipao6.png", Texture.class);
		mAssetManager.load("bitmapfont/unitfont1.fnt", BitmapFont.class);
        //翻翻乐(配图实景)
        mAssetManager.load("music/same.mp3", Sound.class);
        mAssetManager.load("music/turn.mp3", Sound.class);
        mAssetManager.load("menu_same.png", Texture.class);
        mAssetManager.load("menu_turn.png", Texture.class);
        mAssetManager.load("popup_bg.png", Texture.class);
        mAssetManager.load("music/popup.mp3",Sound.class);
        mAssetManager.load("music/timeout.mp3",Sound.class);
        mAssetManager.load("music/beat.mp3",Sound.class);

        //找字母（qiqiu）
        mAssetManager.load("music/zhaozimu_remark.mp3",Sound.class);
        mAssetManager.load("music/fail_1.mp3",Sound.class);
        mAssetManager.load("music/fail_2.mp3",Sound.class);
        mAssetManager.load("music/fail_3.mp3",Sound.class);
        mAssetManager.load("music/fail_4.ogg",Sound.class);
        mAssetManager.load("music/win_1.mp3",Sound.class);
        mAssetManager.load("music/win_2.mp3",Sound.class);
        mAssetManager.load("music/win_3.mp3",Sound.class);
        mAssetManager.load("music/win_4.mp3",Sound.class);
        mAssetManager.load("music/win_5.mp3",Sound.class);

        mAssetManager.load("music/getstar.mp3",Sound.class);

        //将奔跑
        mAssetManager.load("music/jiangbei.mp3",Sound.class);
        mAssetManager.load("atlas/zzm.atlas", TextureAtlas.class);
        mAssetManager.load("atlas/jiangbei.atlas", TextureAtlas.class);
        mAssetManager.load("jb_bg.png", Texture.class);
        //学写汉字
        mAssetManager.load("atlas/xuehanziatlas.atlas", TextureAtlas.class);
        mAssetManager.load("xuehanzi_bg.png", Texture.class);
        mAssetManager.load("img_exit.png", Texture.class);
        mAssetManager.load("img_soundon.png", Texture.class);
        mAssetManager.load("img_soundoff.png", Texture.class);
        mAssetManager.load("xuehanzi_lantian.png", Texture.class);
        mAssetManager.load("btn_start.png", Texture.class);
        //拼句子
        mAssetManager.load("atlas/pinjuziatlas.atlas", TextureAtlas.class);
        mAssetManager.load("music/huoche.mp3", Sound.class);
        mAssetManager.load("qipao.png", Texture.class);
        mAssetManager.load("hand_gesture.png", Texture.class);
        //打气球
        mAssetManager.load("xqiqiu1.png", Texture.class);
        mAssetManager.load("xqiqiu2.png", Texture.class);
        mAssetManager.load("xqiqiu3.png", Texture.class);
        mAssetManager.load("xqiqiu4.png", Texture.class);

		//加载资源的图片
		mAssetManager.load("atlas/loading.atlas", TextureAtlas.class);
		mAssetManager.load("atlas/moreapp.atlas",TextureAtlas.class);
		//VIP会员
		mAssetManager.load("prompt.png",Texture.class);
		mAssetManager.load("ok.png",Texture.class);
		mAssetManager.load("cancel.png",Texture.class);
		mAssetManager.load("vip.png", Texture.class);
        mAssetManager.load("vip2.png", Texture.class);
        mAssetManager.load("vip3.png", Texture.class);
		mAssetManager.load("well.png",Texture.class);
        mAssetManager.load("useragreement.png",Texture.class);
        mAssetManager.load("privacy.png",Texture.class);
        mAssetManager.load("feedback.png",Texture.class);

        mAssetManager.load("music/zctishi.mp3",Sound.class);
        mAssetManager.load("music/comp_faile.wav",Sound.class);
        mAssetManager.load("music/comp_pass.mp3",Sound.class);
        mAssetManager.load("music/zcyes.mp3",Sound.class);
        mAssetManager.load("music/walk.mp3",Sound.class);

        //词语闯天下关卡
        mAssetManager.load("music/chongtian.mp3",Sound.class);
        mAssetManager.load("music/yanhuabaozha.mp3",Sound.class);
        mAssetManager.load("music/lihua.mp3",Sound.class);

        //闯关模式
        mAssetManager.load("atlas/zuci.atlas",TextureAtlas.class);
        mAssetManager.load("atlas/xiong.atlas",TextureAtlas.class);
        mAssetManager.load("rhz_next.png",Texture.class);
        mAssetManager.load("star.png",Texture.class);
        // paizi.png is the last path this method queues, and updateToShortEnd() polls for it as
        // its done signal; paths added below it would sit after that marker in the queue.
        mAssetManager.load("paizi.png",Texture.class);
	}
	/**
	 * Queues only the atlas that AssetgetPic2 reads, apart from init()'s batch, so the short phase
	 * can be reported done without waiting for it. init() must have created the manager first.
	 */
	public void initLontTime2(){
        mAssetManager.load("atlas/samegame.atlas", TextureAtlas.class);
    }
    /**
     * Call only after atlas/samegame.atlas has loaded. AssetgetPic2's initializer fetches it with
     * get(), which throws for a file that is queued but not yet loaded.
     */
    public void genResourceLongTime2(){
        assetgetPic2 = new AssetgetPic2();
    }
    /**
     * Advances loading by one step, then returns true only if the samegame atlas is in the
     * manager. The result of update() is ignored because only this one file matters here. Until it
     * reports true, genResourceLongTime2() must not run.
     */
    public boolean updateToLong2End(){
        mAssetManager.update();
        if (mAssetManager.isLoaded("atlas/samegame.atlas", TextureAtlas.class)) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Non-static inner class, so it reads the enclosing Assets' mAssetManager and can only be
     * created through an Assets instance such as Assets.instance.
     */
    public class AssetgetPic2{
        public final TextureAtlas same_atlas;
        public final TextureRegion card_bg;
        public final TextureRegion fanfanle_mark1;
        public final TextureRegion fanfanle_mark2;
        public final TextureRegion fanfanle_mark3;
        public final TextureRegion same_background;
        public final TextureRegion same_background2;
        public final TextureRegion same_back;
        public final TextureRegion same_soundon;
        public final TextureRegion same_soundoff;
        public final TextureRegion mun_background;
        public final TextureRegion same_next;
        public final TextureRegion same_restar;
        public final TextureRegion checkpoint1;
        public final TextureRegion checkpoint2;
        public final TextureRegion checkpoint3;
        public final TextureRegion checkpoint4;
        public final TextureRegion checkpoint5;
        public final TextureRegion checkpoint6;
        public final TextureRegion checkpoint7;
        public final TextureRegion checkpoint8;
        public final TextureRegion closedcard;
        public final TextureRegion progress_bar;
        public final TextureRegion knob_progress_bar;
        public final Array<TextureAtlas.AtlasRegion> same_mun;
        public final Array<TextureAtlas.AtlasRegion> same_pass;
        public final Array<TextureAtlas.AtlasRegion> same_timeout;
        public final Array<TextureAtlas.AtlasRegion> same_star;

        {
            // This initializer runs as part of every construction, so all final fields are set the
            // moment the holder exists. findRegion returns null for a name the atlas lacks, and
            // that null surfaces only when the region is used.
            same_atlas = mAssetManager.get("atlas/samegame.atlas", TextureAtlas.class);
            card_bg = same_atlas.findRegion("card_bg");
            fanfanle_mark1 = same_atlas.findRegion("mark1");
            fanfanle_mark2 = same_atlas.findRegion("mark2");
            fanfanle_mark3 = same_atlas.findRegion("mark3");
            same_background = same_atlas.findRegion("background");
            same_background2 = same_atlas.findRegion("background2");
            same_back = same_atlas.findRegion("btnback");
            same_soundon = same_atlas.findRegion("soundoff");
            same_soundoff = same_atlas.findRegion("soundon");
            mun_background = same_atlas.findRegion("mun_background");
            same_next = same_atlas.findRegion("next");
            same_restar = same_atlas.findRegion("restar");
            checkpoint1 = same_atlas.findRegion("checkpoint1");
            checkpoint2 = same_atlas.findRegion("checkpoint2");
            checkpoint3 = same_atlas.findRegion("checkpoint3");
            checkpoint4 = same_atlas.findRegion("checkpoint4");
            checkpoint5 = same_atlas.findRegion("checkpoint5");
            checkpoint6 = same_atlas.findRegion("checkpoint6");
            checkpoint7 = same_atlas.findRegion("checkpoint7");
            checkpoint8 = same_atlas.findRegion("checkpoint8");
            closedcard = same_atlas.findRegion("closedcard");
            progress_bar = same_atlas.findRegion("progress_bar");
            knob_progress_bar = same_atlas.findRegion("knob_progress_bar");
            // findRegions gathers every region with this name, in atlas order. It returns an empty
            // Array rather than null when none match, so a missing name gives zero frames instead
            // of an exception.
            same_mun = same_atlas.findRegions("mun");
            same_pass = same_atlas.findRegions("pass");
            same_timeout = same_atlas.findRegions("timeout");
            same_star = same_atlas.findRegions("star");
        }
    }
	//一次性资源
	public void assetAllResourceOnce(){
	    // Runs both loading phases in one go. Both queues are filled before finishUpdate() blocks
	    // until every queued file is loaded, so all three holders can be built right away without
	    // polling. The calling thread is held for the whole load.
	    init();
	    initLontTime2();
	    // Must stay ahead of the genResource calls. If they ran first, their get() calls would hit
	    // files still in the queue and throw.
	    finishUpdate();
		genResourceshortTime();
		genResourceLongTime();
		genResourceLongTime2();
	}
	public void finishUpdate(){
		// Blocks until the entire queue is loaded, including the samegame atlas if initLontTime2()
		// has queued it.
		mAssetManager.finishLoading();
	}
    /**
     * Advances loading by one step without blocking and returns true once every queued file is
     * done. With no manager, that is before init() or after dispose(), it returns false, which
     * callers cannot tell apart from "still loading".
     */
    public Boolean update() {
        if (mAssetManager != null) {
            return mAssetManager.update();
        } else {
            return false;
        }
    }

    /**
     * Private so that instance stays the only Assets. The manager is not created here but in
     * init().
     */
    private Assets() {
    }
    /**
     * Pulls files queued by init() out of the manager while its fields initialize, so it may be
     * built only after those files have loaded. Any file still missing makes get() throw, and the
     * construction fails.
     */
    public class  AssetgetScreenSource{
		public AssetgetScreenSource(){
		    // Java runs the field initializers below before this constructor body, so unitSound
		    // already holds its 21-slot array here. Index i-1 maps unit1 to slot 0 and unit21 to
		    // slot 20.
		    for(int i=1;i<22;i++) {
                unitSound[i-1] =  mAssetManager.get("music/unit"+i+".mp3", Sound.class);
            }
		}
        public final Sound[] unitSound = new Sound[21];
		public final Music mMainbg = mAssetManager.get("music/main_bg.mp3", Music.class);
		public final Sound sClick = mAssetManager.get("music/click.mp3", Sound.class);
        public final Sound sXuehanzi = mAssetManager.get("music/xuehangzi.mp3", Sound.class);
        public final Sound sRengangzi = mAssetManager.get("music/renhanzi.mp3", Sound.class);
        public final Sound sZuci = mAssetManager.get("music/zuci.mp3", Sound.class);
        public final Sound sPinhangzi = mAssetManager.get("music/pinhangzi.mp3", Sound.class);
        /**
         * The region covers the whole texture, while the Texture itself stays owned by the
         * manager, so disposing the manager leaves this region pointing at a disposed texture.
         */
        public final TextureRegion mainnenu_bg = new TextureRegion(mAssetManager.get("mainmenu_bg.png", Texture.class));
        public final Sound sunlocked_prompt = mAssetManager.get("music/unlocked_prompt.mp3", Sound.class);
        public final Sound sunlock_success = mAssetManager.get("music/unlock_success.mp3", Sound.class);
        public final Sound sgold_medal = mAssetManager.get("music/gold_medal.mp3", Sound.class);
        public final Sound ssilver_medal = mAssetManager.get("music/silver_medal.mp3", Sound.class);
        public final Sound sbronze_medal = mAssetManager.get("music/bronze_medal.mp3", Sound.class);


		/**
		 * Fields initialize top to bottom. Each atlas field must stay above the region lookups
		 * that use it, and moving a lookup above its atlas is an illegal forward reference at
		 * compile time.
		 */
		public final TextureAtlas mainaltas = mAssetManager.get("atlas/menuatlas.atlas", TextureAtlas.class);
        public final TextureAtlas imgunitaltas = mAssetManager.get("atlas/imgunitatlas.atlas", TextureAtlas.class);
        public final TextureAtlas titlealtas= mAssetManager.get("atlas/titleatlas.atlas", TextureAtlas.class);
        public final TextureAtlas staraltas = mAssetManager.get("atlas/star.atlas", TextureAtlas.class);
		//主界面的广数
		public final Array<TextureAtlas.AtlasRegion> guangshu = mainaltas.findRegions("guangshu");
		//主界面的水纹
		public final Array<TextureAtlas.AtlasRegion> shuiwen1 = mainaltas.findRegions("shuiwen1");
		public final Array<TextureAtlas.AtlasRegion> shuiwen2 = mainaltas.findRegions("shuiwen2");
		//单元界面导航条
		public final Array<TextureAtlas.AtlasRegion> title = titlealtas.findRegions("title");
		//单元界面的图形
		public final Array<TextureAtlas.AtlasRegion> imgunit = imgunitaltas.findRegions("imgunit");
		//自动冒泡的气泡
		public final TextureRegion img_qipao1 = new TextureRegion(mAssetManager.get("qipao1.png", Texture.class));
		public final TextureRegion img_qipao2 = new TextureRegion(mAssetManager.get("qipao2.png", Texture.class));
        public final TextureRegion img_qipao3 = new TextureRegion(mAssetManager.get("qipao3.png", Texture.class));
        public final TextureRegion img_qipao4 = new TextureRegion(mAssetManager.get("qipao4.png", Texture.class));
        public final TextureRegion img_qipao5 = new TextureRegion(mAssetManager.get("qipao5.png", Texture.class));
        public final TextureRegion img_qipao6 = new TextureRegion(mAssetManager.get("qipao6.png", Texture.class));
		//配字单元自动气泡
        public final TextureRegion pinhangzi = new TextureRegion(mAssetManager.get("pinhangzi.png", Texture.class));
		//加入更多其他的小游戏
        public final TextureRegion more_game = new TextureRegion(mAssetManager.get("more_game.png", Texture.class));

		public final BitmapFont bitmapFont = mAssetManager.get("bitmapfont/unitfont1.fnt", BitmapFont.class);
        //学写汉字
        public final TextureAtlas xuehanzialtas = mAssetManager.get("atlas/xuehanziatlas.atlas", TextureAtlas.class);
        public final TextureRegion region_bg = new TextureRegion(mAssetManager.get("xuehanzi_bg.png", Texture.class));
        public final TextureRegion region_exit = new TextureRegion(mAssetManager.get("img_exit.png", Texture.class));
        public final TextureRegion region_soundon = new TextureRegion(mAssetManager.get("img_soundon.png", Texture.class));
        public final TextureRegion region_soundoff = new TextureRegion(mAssetManager.get("img_soundoff.png", Texture.class));
        public final TextureRegion  region_lantian= new TextureRegion(mAssetManager.get("xuehanzi_lantian.png", Texture.class));
        public final TextureRegion region_start = new TextureRegion(mAssetManager.get("btn_start.png", Texture.class));

        //找字母(qiqiu)
        public final TextureAtlas zzmaltas = mAssetManager.get("atlas/zzm.atlas", TextureAtlas.class);
        public final Sound sbeat = mAssetManager.get("music/beat.mp3",Sound.class);

        //找字母
        public final Sound szhaozimu_remark = mAssetManager.get("music/zhaozimu_remark.mp3", Sound.class);
        public final Sound sfail1 = mAssetManager.get("music/fail_1.mp3", Sound.class);
        public final Sound sfail2 = mAssetManager.get("music/fail_2.mp3", Sound.class);
        public final Sound sfail3 = mAssetManager.get("music/fail_3.mp3", Sound.class);
        public final Sound sfail4 = mAssetManager.get("music/fail_4.ogg", Sound.class);
        public final Sound swin1 = mAssetManager.get("music/win_1.mp3", Sound.class);
        public final Sound swin2 = mAssetManager.get("music/win_2.mp3", Sound.class);
        public final Sound swin3 = mAssetManager.get("music/win_3.mp3", Sound.class);
        public final Sound swin4 = mAssetManager.get("music/win_4.mp3", Sound.class);
        public final Sound swin5 = mAssetManager.get("music/win_5.mp3", Sound.class);

        //词语闯天下
        public final Sound sgetstar = mAssetManager.get("music/getstar.mp3", Sound.class);

        //将奔跑
        public final TextureAtlas jbaltas= mAssetManager.get("atlas/jiangbei.atlas", TextureAtlas.class);
        public final Array<TextureAtlas.AtlasRegion> guangxian = jbaltas.findRegions("guangxian");
        public final Array<TextureAtlas.AtlasRegion> jiangbei = jbaltas.findRegions("jiangbei");
        /**
         * findRegion gives one region, or null if the atlas has no region by this name.
         */
        public final TextureRegion jb_exit= jbaltas.findRegion("jb_exit");
        public final TextureRegion jb_home= jbaltas.findRegion("jb_home");
        public final TextureRegion jb_bg = new TextureRegion(mAssetManager.get("jb_bg.png", Texture.class));
        public final Sound sjiangbei = mAssetManager.get("music/jiangbei.mp3", Sound.class);

        //加载的资源文字
        public final TextureAtlas loadingaltas= mAssetManager.get("atlas/loading.atlas", TextureAtlas.class);
        public final TextureRegion loading= loadingaltas.findRegion("loading");
        public final TextureRegion loading_bg= loadingaltas.findRegion("loading_bg");
        //loading的图资源
        public final Array<TextureAtlas.AtlasRegion> tuzit = loadingaltas.findRegions("tuzit");
		//大家都在玩
        public final TextureAtlas moreappaltas= mAssetManager.get("atlas/moreapp.atlas", TextureAtlas.class);
        public final TextureRegion more_app= moreappaltas.findRegion("more_app");
        public final TextureRegion more_bg= moreappaltas.findRegion("more_bg");
        public final TextureRegion more_close= moreappaltas.findRegion("more_close");
        public final TextureRegion moreapp1= moreappaltas.findRegion("moreapp1");
        public final TextureRegion moreapp2= moreappaltas.findRegion("moreapp2");
        public final TextureRegion moreapp3= moreappaltas.findRegion("moreapp3");
        public final TextureRegion moreapp4= moreappaltas.findRegion("moreapp4");
        public final TextureRegion moreapp5= moreappaltas.findRegion("moreapp5");
        public final TextureRegion moreapp6= moreappaltas.findRegion("moreapp6");
        public final TextureRegion moreapp7= moreappaltas.findRegion("moreapp7");
        public final TextureRegion moreapp8= moreappaltas.findRegion("moreapp8");
        public final TextureRegion moreapp9= moreappaltas.findRegion("moreapp9");
        public final TextureRegion moreapp10= moreappaltas.findRegion("moreapp10");

        public final Sound mtishi = mAssetManager.get("music/zctishi.mp3",Sound.class);
        public final Sound sCompFaile = mAssetManager.get("music/comp_faile.wav",Sound.class);
        public final Sound sCompPass = mAssetManager.get("music/comp_pass.mp3",Sound.class);
        public final Sound syes =  mAssetManager.get("music/zcyes.mp3",Sound.class);
        public final Sound swalk = mAssetManager.get("music/walk.mp3",Sound.class);

        //闯关模式
        public final TextureAtlas zcaltas = mAssetManager.get("atlas/zuci.atlas",TextureAtlas.class);
        public final TextureAtlas xiongatlas = mAssetManager.get("atlas/xiong.atlas",TextureAtlas.class);
        public final TextureRegion next = new TextureRegion(mAssetManager.get("rhz_next.png", Texture.class));
        public final TextureRegion paizi = new TextureRegion(mAssetManager.get("paizi.png", Texture.class));

        //词语闯天下
        public final Sound slihua = mAssetManager.get("music/lihua.mp3",Sound.class);
        public final Sound schongtian = mAssetManager.get("music/chongtian.mp3",Sound.class);
        public final Sound syanhuabaozha = mAssetManager.get("music/yanhuabaozha.mp3",Sound.class);
        public final TextureRegion star = new TextureRegion(mAssetManager.get("star.png", Texture.class));

        //拼句子
        public final TextureAtlas pjzaltas = mAssetManager.get("atlas/pinjuziatlas.atlas",TextureAtlas.class);
        public final Sound shuoche = mAssetManager.get("music/huoche.mp3",Sound.class);
        public final TextureRegion qipao = new TextureRegion(mAssetManager.get("qipao.png", Texture.class));
        public final TextureRegion hand_gesture = new TextureRegion(mAssetManager.get("hand_gesture.png", Texture.class));

        //打气球
        public final TextureRegion xqiqiu1 = new TextureRegion(mAssetManager.get("xqiqiu1.png", Texture.class));
        public final TextureRegion xqiqiu2 = new TextureRegion(mAssetManager.get("xqiqiu2.png", Texture.class));
        public final TextureRegion xqiqiu3 = new TextureRegion(mAssetManager.get("xqiqiu3.png", Texture.class));
        public final TextureRegion xqiqiu4 = new TextureRegion(mAssetManager.get("xqiqiu4.png", Texture.class));

        //翻翻乐(配图实景)
        public final Sound Ssame = mAssetManager.get("music/same.mp3", Sound.class);
        public final Sound Sturn = mAssetManager.get("music/turn.mp3", Sound.class);
        public final Sound Spopup = mAssetManager.get("music/popup.mp3",Sound.class);
        public final Sound Stimeout = mAssetManager.get("music/timeout.mp3",Sound.class);
        public final TextureRegion menu_same = new TextureRegion(mAssetManager.get("menu_same.png", Texture.class));
        public final TextureRegion menu_turn = new TextureRegion(mAssetManager.get("menu_turn.png", Texture.class));
        public final TextureRegion popup_bg = new TextureRegion(mAssetManager.get("popup_bg.png", Texture.class));


		//VIP会员
        public final TextureRegion well = new TextureRegion(mAssetManager.get("well.png", Texture.class));
        public final TextureRegion vip = new TextureRegion(mAssetManager.get("vip.png", Texture.class));
        public final TextureRegion vip2 = new TextureRegion(mAssetManager.get("vip2.png", Texture.class));
        public final TextureRegion vip3 = new TextureRegion(mAssetManager.get("vip3.png", Texture.class));
        public final TextureRegion useragreement = new TextureRegion(mAssetManager.get("useragreement.png", Texture.class));
        public final TextureRegion privacy = new TextureRegion(mAssetManager.get("privacy.png", Texture.class));
        public final TextureRegion feedback = new TextureRegion(mAssetManager.get("feedback.png", Texture.class));
        //提示框
		public final TextureRegion prompt = new TextureRegion(mAssetManager.get("prompt.png", Texture.class));
		public final TextureRegion ok = new TextureRegion(mAssetManager.get("ok.png", Texture.class));
        public final TextureRegion cancel = new TextureRegion(mAssetManager.get("cancel.png", Texture.class));


    }

	//短时间内拿到的资源
	public void genResourceshortTime(){

        // Call only once every file queued by init() has loaded, for example after finishUpdate().
        // Building the holder earlier throws from the first get() that reaches a file still in the
        // queue.
        assetgetScreenSource = new AssetgetScreenSource();
    }
    /**
     * Declares no fields, so constructing it reads nothing from the manager and needs no loaded
     * files.
     */
    public class AssetgetPic{
    }
    //长时间拿到的资源
	public void genResourceLongTime(){
		// Only gives assetgetPic a non-null value and does not depend on any loading step.
		assetgetPic = new AssetgetPic();
	}
    /**
     * Advances loading by one step, then returns true once paizi.png, the last path queued by
     * init(), is in the manager. If initLontTime2() ran earlier, the samegame atlas sits later in
     * the queue and may still be loading when this returns true.
     */
    public boolean updateToShortEnd(){
        mAssetManager.update();
        if (mAssetManager.isLoaded("paizi.png", Texture.class)) {
            return true;
        } else {
            return false;
        }
    }

	@Override
	public void dispose() {
		// AssetManager.dispose() unloads and disposes every asset it holds. After it, all fields
		// of the existing holders refer to disposed objects.
		mAssetManager.dispose();
		// With the field cleared, a later init() builds a new manager. The holders must then be
		// recreated from it once its files have loaded.
		mAssetManager = null;
	}
}
