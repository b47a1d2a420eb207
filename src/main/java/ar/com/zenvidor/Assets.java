/*
 * Loads every sound, music track, texture atlas, font and animation the game uses into static
 * fields, and frees them again. Load must run once, with a libGDX context available, before other
 * code reads these fields. It fills four atlas-backed hashtables keyed by region name, builds
 * mirrored and reordered background strips through the LoadMulti helpers, and registers the named
 * animations on one AnimatorController. It then builds the debug label from the first font.
 * playSound and stopSound gate sound effects on Config.playMusic, and dispose releases the
 * atlases, fonts and audio that Load created.
 */
package ar.com.zenvidor;

import ar.com.zenvidor.engine.animator.AnimatorController;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Disposable;

import java.util.Hashtable;

public class Assets {

	/**
	 * Each atlas owns the textures behind every sprite created from it, so the sprites in the
	 * hashtables and arrays stay drawable only until dispose runs.
	 */
	static TextureAtlas atlasForAnims;
	static TextureAtlas atlasBackGround;
	static TextureAtlas atlasMenus;
	static TextureAtlas atlasControls;

	//sonidos
	public static Sound sndHurt,sndAssaultRifle,sndHealthPickUp,sndMiniGun,sndPistol,sndShootGun,sndSniperGun,
		sndAlien1,sndAlien2,sndAssaultRifleShot,sndMacheteShot,sndMiniGunShot,sndPistolShot,sndShootGunShot,sndSniperGunShot,sndCash;
	/**
	 * Config.PlayMusic and Config.StopMusic start and stop these streamed tracks directly, so Load
	 * must have run before either is called.
	 */
	public static Music mscGame,mscMenu;
	
	//hash
	public static Hashtable<String, Sprite> hashSprForAnims;
	/**
	 * Like hashSprForAnims, each table maps an atlas region name to a new Sprite of that region;
	 * the enumReg constants below spell the same names, so toString() of a constant is the lookup
	 * key, and an unknown key yields null from Hashtable.get.
	 */
	public static Hashtable<String, Sprite>hashBack;
	public static Hashtable<String, Sprite>hashMenu;
	public static Hashtable<String, Sprite>hashControls;

	
	//fonts
	public static BitmapFont fuente;
	public static BitmapFont fuenteProgress;
	public static BitmapFont fuenteDead;
	public static BitmapFont fuenteCashier;
	public static BitmapFont fuenteBullets;
	public static BitmapFont fuenteMoney;
	public static Label lblDebug;
	
	
	/**
	 * Built in Load from the same pack path as atlasForAnims; animations are registered on it
	 * under the enumAnimations constant names.
	 */
	public static AnimatorController animatorController;
	
	//region de imagenes para animaciones
	public static Sprite imgTomHeadPainInverted;

	
	
	/**
	 * Two-layer background strips: the plain arrays hold layer 1 then layer 2, and the Inverted
	 * arrays hold layer 2 then layer 1, each sprite flipped horizontally (see
	 * LoadMultiSpriteInverted).
	 */
	public static Sprite[] imgBackSky;
	public static Sprite[] imgBackSkyInverted;
	
	public static Sprite[] imgBackCity;
	public static Sprite[] imgBackCityInverted;
	
	public static Sprite[] imgBackClouds;
	public static Sprite[] imgBackCloudsInverted;
	
	public static Sprite[] imgBackGrass;
	public static Sprite[] imgBackGrassInverted;
	
	public static Sprite[] imgBackTrees;
	public static Sprite[] imgBackTreesInverted;
	
	//para el menu
	public static Sprite[] imgAd;
	public static Sprite imgCloseAd;
	
	
	//enumeradores
	public static enum enumAnimations
		{
			/**
			 * Each constant's name is the key passed to CreateAnimation in Load, so renaming a
			 * constant changes the key callers must use.
			 */
			TomWalking,
			TomStay,
			TomBlood,
			TomDie,
			Alien1Walk,
			Alien1Attack,
			AlienBlood,
			Alien1Hitted,
			Alien1Die,
			Alien2Walk,
			Alien2Attack,
			Alien2Hitted,
			Alien2Die,
			Alien3Walk,
			Alien3Attack,
			Alien3Hitted,
			Alien3Die,
			Machate,
			Gun,
			Shotgun,
			Rifle,
			M16,
			Minigun,
			Laser
		}
		/**
		 * Region names of the BackGrounds atlas; each constant must match a region name exactly,
		 * because its toString() is used as a hashBack key.
		 */
		public static enum enumRegBack
		{
			trees1,
			streetDoor,
			gun,
			sniper,
			laser,
			moon,
			cashier,
			place,
			m16,
			minigun,
			clouds2,
			clouds1,
			rocks,
			shotgun,
			desk,
			house,
			city2,
			paper,
			bloodSmall,
			sheetYellow,
			bloodMed,
			sheet2,
			street,
			grass2,
			bloodBig,
			buyButton,
			doorClose,
			doorOpen,
			sky2,
			sheet1,
			cashierBack,
			trees2,
			city1,
			grass1,
			sky1,
			health
		}
		/**
		 * Region names of the Controls atlas, used as hashControls keys; spellings must match the
		 * atlas exactly.
		 */
		public static enum enumRegControls
		{
			pauseWindow,
			pauseWindowSettings,
			menuPauseWindow,
			resumePauseWindow,
			bullet,
			bulletLaser,
			bulletM16,
			bulletMachete,
			bulletShotgun,
			moeny,
			pause,
			pausePress,
			play,
			fire,
			firePress,
			left,
			leftPress,
			machete,
			machetePress,
			healthBack,
			healthFront,
			playPress,
			butonBullet,
			right,
			rightPress,
			transparent
			
		}
		/**
		 * Region names of the ForAnims atlas, used as hashSprForAnims keys and, for tomHeadPain,
		 * to build the mirrored head sprite.
		 */
		public static enum enumRegForAnims
		{
			alien3Head,
			alienBlood2,
			gun,
			alienBlood1,
			miniGun,
			alien1Leg,
			alien2Leg,
			alien1HeadExplodePart5,
			alien1HeadExplodePart3,
			tomArm,
			alien3HeadExplodePart3,
			machete,
			alien2HeadExplodePart5,
			alien2HeadExplodePart3,
			alien1HeadExplodePart4,
			alien2HeadExplodePart4,
			alien1Arm,
			alien2Arm,
			alien3HeadExplodePart5,
			shotGun,
			alien1Body,
			alien2Body,
			alien3HeadExplodePart4,
			m16,
			laser,
			alien1HeadExplodePart2,
			alien2HeadExplodePart2,
			tomHead,
			tomHeadPain,
			alien3Arm,
			alien3HeadExplodePart1,
			gunBullet,
			shotGunBullet,
			tomBlood,
			alien1Tongue,
			shadow,
			alien3Tongue,
			alien1HeadExplodePart1,
			alien2HeadExplodePart1,
			gunLight,
			alien1Tail,
			alien2Tail,
			alien3Body,
			alien3HeadExplode,
			alien1HeadExplode,
			alien2HeadExplode,
			tomLeg,
			laserLight,
			tomBody,
			alien3Leg,
			sniper,
			alien3HeadExplodePart2,
			alien1Head,
			alien2Head,
			alien3Tail
			
		}
		
		/**
		 * Region names of the Menus atlas, used as hashMenu keys; ad1, ad2 and closeAd are also
		 * fetched by literal name in Load.
		 */
		public static enum enumRegionsMenu
		{
			menu1,
			musicOff,
			musicOn,
			hunter,
			alien,
			ad2,
			closeAd,
			btnMenu,
			btnMenuPressed,
			menu2,
			ad1,
			btnFreeMoney,
			
		}
		

	
	
	/**
	 * Order matters here: atlasForAnims must exist before imgTomHeadPainInverted, atlasBackGround
	 * before the LoadMulti calls, atlasMenus before the ad sprites, and fuente before the label
	 * style at the end. Calling Load again overwrites the fields without disposing the previous
	 * resources, so dispose must run in between.
	 */
	public static void Load()
	{
		// Several sounds load pickUp.wav, but each call creates its own Sound instance, and
		// dispose releases each one separately.
		sndAssaultRifle = Gdx.audio.newSound(Gdx.files.getFileHandle("data/Music/pickUp.wav", Files.FileType.Internal));
		sndAssaultRifleShot = Gdx.audio.newSound(Gdx.files.getFileHandle("data/Music/assaultRifleShot.mp3", Files.FileType.Internal));
		sndHealthPickUp = Gdx.audio.newSound(Gdx.files.getFileHandle("data/Music/pickUp.wav", Files.FileType.Internal));
		sndHurt = Gdx.audio.newSound(Gdx.files.getFileHandle("data/Music/ahh.wav", Files.FileType.Internal));
		sndMacheteShot = Gdx.audio.newSound(Gdx.files.getFileHandle("data/Music/macheteShot.mp3", Files.FileType.Internal));
		sndMiniGun = Gdx.audio.newSound(Gdx.files.getFileHandle("data/Music/pickUp.wav", Files.FileType.Internal));
		sndMiniGunShot = Gdx.audio.newSound(Gdx.files.getFileHandle("data/Music/miniGunShot.mp3", Files.FileType.Internal));
		sndPistol = Gdx.audio.newSound(Gdx.files.getFileHandle("data/Music/pickUp.wav", Files.FileType.Internal));
		sndPistolShot = Gdx.audio.newSound(Gdx.files.getFileHandle("data/Music/pistolShot.mp3", Files.FileType.Internal));
		sndShootGun = Gdx.audio.newSound(Gdx.files.getFileHandle("data/Music/pickUp.wav", Files.FileType.Internal));
		sndShootGunShot = Gdx.audio.newSound(Gdx.files.getFileHandle("data/Music/shootGunShot.mp3", Files.FileType.Internal));
		sndSniperGun = Gdx.audio.newSound(Gdx.files.getFileHandle("data/Music/pickUp.wav", Files.FileType.Internal));
		sndSniperGunShot = Gdx.audio.newSound(Gdx.files.getFileHandle("data/Music/sniperGunShot.wav", Files.FileType.Internal));
		sndAlien1 = Gdx.audio.newSound(Gdx.files.getFileHandle("data/Music/alienScream1.wav", Files.FileType.Internal));
		sndAlien2 = Gdx.audio.newSound(Gdx.files.getFileHandle("data/Music/alienScream2.wav", Files.FileType.Internal));
		sndCash = Gdx.audio.newSound(Gdx.files.getFileHandle("data/Music/cash.wav", Files.FileType.Internal));
		
		// libGDX streams Music from the file instead of decoding it fully into memory the way
		// Sound does, which suits these long looping tracks.
		mscGame = Gdx.audio.newMusic(Gdx.files.getFileHandle("data/Music/game.mp3", Files.FileType.Internal));
		mscMenu = Gdx.audio.newMusic(Gdx.files.getFileHandle("data/Music/menu.mp3", Files.FileType.Internal));
		
		atlasForAnims = new TextureAtlas(Gdx.files.internal("data/ForAnims/pack"));
		// createSprite returns a new Sprite on each call, so flipping this one leaves the
		// hashSprForAnims entry for tomHeadPain unmirrored.
		imgTomHeadPainInverted = atlasForAnims.createSprite(enumRegForAnims.tomHeadPain.toString());
		imgTomHeadPainInverted.flip(true, false);
		
		hashSprForAnims = new Hashtable<String, Sprite>();
		// builds the source text of an enum listing the atlas regions
		String strEnum = "public enum enumRegForAnims{\n";
		for (TextureAtlas.AtlasRegion region : atlasForAnims.getRegions()) 
	 	{
			strEnum = strEnum +  region.name + ",\n";
			// When several regions share a name, each put replaces the earlier entry, and
			// createSprite returns the first region with that name, so the table ends up with one
			// sprite per distinct name.
			hashSprForAnims.put(region.name, atlasForAnims.createSprite(region.name));
	    }
		strEnum = strEnum + "}\n";
		animatorController = new AnimatorController("data/ForAnims/pack");
		
		animatorController.CreateAnimation(enumAnimations.TomWalking.toString(), "data/anims/tomWalking.anim");
		animatorController.CreateAnimation(enumAnimations.TomStay.toString(), "data/anims/tomStay.anim");
		animatorController.CreateAnimation(enumAnimations.TomBlood.toString(), "data/anims/tomBlood.anim");
		animatorController.CreateAnimation(enumAnimations.TomDie.toString(), "data/anims/tomDie.anim");
		
		animatorController.CreateAnimation(enumAnimations.Alien1Walk.toString(), "data/anims/alien1Walk.anim");
		animatorController.CreateAnimation(enumAnimations.Alien1Attack.toString(), "data/anims/alien1Attack.anim");
		animatorController.CreateAnimation(enumAnimations.AlienBlood.toString(), "data/anims/alienBlood.anim");
		animatorController.CreateAnimation(enumAnimations.Alien1Hitted.toString(), "data/anims/alien1Hitted.anim");
		animatorController.CreateAnimation(enumAnimations.Alien1Die.toString(), "data/anims/alien1Die.anim");
		
		animatorController.CreateAnimation(enumAnimations.Alien2Walk.toString(), "data/anims/alien2Walk.anim");
		animatorController.CreateAnimation(enumAnimations.Alien2Attack.toString(), "data/anims/alien2Attack.anim");
		animatorController.CreateAnimation(enumAnimations.Alien2Hitted.toString(), "data/anims/alien2Hitted.anim");
		animatorController.CreateAnimation(enumAnimations.Alien2Die.toString(), "data/anims/alien2Die.anim");
		
		animatorController.CreateAnimation(enumAnimations.Alien3Walk.toString(), "data/anims/alien3Walk.anim");
		animatorController.CreateAnimation(enumAnimations.Alien3Attack.toString(), "data/anims/alien3Attack.anim");
		animatorController.CreateAnimation(enumAnimations.Alien3Hitted.toString(), "data/anims/alien3Hitted.anim");
		animatorController.CreateAnimation(enumAnimations.Alien3Die.toString(), "data/anims/alien3Die.anim");
		
		animatorController.CreateAnimation(enumAnimations.Machate.toString(), "data/anims/machete.anim");
		animatorController.CreateAnimation(enumAnimations.Gun.toString(), "data/anims/gun.anim");
		animatorController.CreateAnimation(enumAnimations.Shotgun.toString(), "data/anims/shotgun.anim");
		animatorController.CreateAnimation(enumAnimations.Rifle.toString(), "data/anims/rifle.anim");
		animatorController.CreateAnimation(enumAnimations.M16.toString(), "data/anims/m16.anim");
		animatorController.CreateAnimation(enumAnimations.Minigun.toString(), "data/anims/minigun.anim");
		animatorController.CreateAnimation(enumAnimations.Laser.toString(), "data/anims/laser.anim");
		
		// The false flag leaves the glyphs unflipped, which matches libGDX's default y-up
		// coordinates.
		fuente = new BitmapFont(Gdx.files.internal("data/Fonts/cats.fnt"),false);
		fuenteProgress = new BitmapFont(Gdx.files.internal("data/Fonts/fontProgress.fnt"),false);
		fuenteDead = new BitmapFont(Gdx.files.internal("data/Fonts/dogs.fnt"),false);
		fuenteCashier = new BitmapFont(Gdx.files.internal("data/Fonts/cashier.fnt"),false);
		fuenteBullets = new BitmapFont(Gdx.files.internal("data/Fonts/bullets.fnt"),false);
		fuenteMoney = new BitmapFont(Gdx.files.internal("data/Fonts/money.fnt"),false);
		
		
		atlasBackGround = new TextureAtlas(Gdx.files.internal("data/BackGrounds/pack"));
		hashBack = new Hashtable<String, Sprite>();
		strEnum = "public enum enumRegBack{\n";
		for (TextureAtlas.AtlasRegion region : atlasBackGround.getRegions()) 
	 	{
			strEnum = strEnum +  region.name + ",\n";
			hashBack.put(region.name, atlasBackGround.createSprite(region.name));
	    }
		strEnum = strEnum + "}\n";
		// With "sky" and a count of 2, LoadMultiSprite yields [sky1, sky2] and
		// LoadMultiSpriteInverted yields mirrored [sky2, sky1]; regions sky1 and sky2 must exist
		// in the BackGrounds pack.
		imgBackSky = LoadMultiSprite("sky", 2, atlasBackGround);
		imgBackSkyInverted = LoadMultiSpriteInverted("sky", 2, atlasBackGround);
		
		imgBackCity = LoadMultiSprite("city", 2, atlasBackGround);
		imgBackCityInverted = LoadMultiSpriteInverted("city", 2, atlasBackGround);
		
		imgBackClouds = LoadMultiSprite("clouds", 2, atlasBackGround);
		imgBackCloudsInverted = LoadMultiSpriteInverted("clouds", 2, atlasBackGround);
		
		imgBackGrass = LoadMultiSprite("grass", 2, atlasBackGround);
		imgBackGrassInverted = LoadMultiSpriteInverted("grass", 2, atlasBackGround);
		
		imgBackTrees = LoadMultiSprite("trees", 2, atlasBackGround);
		imgBackTreesInverted = LoadMultiSpriteInverted("trees", 2, atlasBackGround);
		
		atlasMenus = new TextureAtlas(Gdx.files.internal("data/Menus/pack"));
		hashMenu = new Hashtable<String, Sprite>();
		strEnum = "public enum enumRegionsMenu{\n";
		for (TextureAtlas.AtlasRegion region : atlasMenus.getRegions()) 
	 	{
			strEnum = strEnum +  region.name + ",\n";
			hashMenu.put(region.name, atlasMenus.createSprite(region.name));
	    }
		strEnum = strEnum + "}\n";
		
		// The ad and close sprites are created directly from the atlas rather than taken from
		// hashMenu, so they are separate Sprite objects from the table entries.
		imgAd = new Sprite[2];
		imgAd[0] = atlasMenus.createSprite("ad1");
		imgAd[1] = atlasMenus.createSprite("ad2");
		
				
		imgCloseAd = atlasMenus.createSprite("closeAd");
		
		atlasControls= new TextureAtlas(Gdx.files.internal("data/Controls/pack"));
		hashControls = new Hashtable<String, Sprite>();
		strEnum = "public enum enumRegControls{\n";
		for (TextureAtlas.AtlasRegion region : atlasControls.getRegions()) 
	 	{
			strEnum = strEnum +  region.name + ",\n";
			hashControls.put(region.name, atlasControls.createSprite(region.name));
	    }
		strEnum = strEnum + "}\n";
		
		// This must stay after the fonts load, because the style captures fuente when it is
		// constructed.
		Label.LabelStyle lblStyle = new Label.LabelStyle(Assets.fuente, Color.WHITE); 
		lblDebug = new Label("Debug;",lblStyle);
	}
	
	/**
	 * Returns count sprites named name1 to nameN in ascending order; for example, "city" with 2
	 * gives [city1, city2]. A count of 0 gives an empty array, and a missing region leaves a null
	 * slot because createSprite returns null.
	 */
	private static Sprite[] LoadMultiSprite(String name,int count,TextureAtlas atlas)
	{
		Sprite[]rta = new Sprite[count];
		
		for (int i=0;i<count;i++)
		{
			rta[i] = atlas.createSprite(name+String.valueOf(i+1));
		}
		
		return rta;
	}
	/**
	 * Uses the same names and order as LoadMultiSprite but mirrors each sprite horizontally; a
	 * missing region throws a NullPointerException at flip.
	 */
	private static Sprite[] LoadMultiSpriteFliped(String name,int count,TextureAtlas atlas)
	{
		Sprite[]rta = new Sprite[count];
		
		for (int i=0;i<count;i++)
		{
			rta[i] = atlas.createSprite(name+String.valueOf(i+1));
			rta[i].flip(true, false);
		}
		
		return rta;
	}
	
	/**
	 * i walks down from count-1 while index climbs from 0, so the slots fill in reverse: a count
	 * of 3 gives [name3, name2, name1], each flipped horizontally, and a count of 0 gives an empty
	 * array.
	 */
	private static Sprite[] LoadMultiSpriteInverted(String name,int count,TextureAtlas atlas)
	{
		Sprite[]rta = new Sprite[count];
		int index = 0;
		for (int i=count-1;i>=0;i--)
		{
			rta[index] = atlas.createSprite(name+String.valueOf(i+1));
			rta[index].flip(true, false);
			index++;
		}
		
		return rta;
	}
	
	/**
	 * Names regions as name + "x" + i with i starting at 1, so a cant of 2 and "sky" request skyx1
	 * and skyx2. It reads atlasBackGround, so it works only after Load has created that atlas.
	 */
	private static Sprite[] LoadSpritesBackGround(int cant, String name)
	{
		Sprite[] arr = new Sprite[cant];
		
		for (int i = 1;i<= cant;i++)
		{
			arr[i-1] = atlasBackGround.createSprite(name+ "x"+i);
		}
		
		return arr;
	}
	
	/**
	 * Sound effects follow the same flag as the music switch: while Config.playMusic is false,
	 * nothing plays. A volume of 1 is full volume.
	 */
	public static void playSound(Sound sound)
	{
		if (Config.playMusic)
			sound.play(1);
	}
	/**
	 * This is gated by the same flag, so with playMusic false the call does nothing; when it runs,
	 * Sound.stop halts every playing instance of that sound.
	 */
	public static void stopSound(Sound sound)
	{
		if (Config.playMusic)
			sound.stop();
	}
		
	/**
	 * Every listed field must be non-null, so this can run only after Load. Disposing the atlases
	 * frees the textures behind all the hashtable and array sprites, which must not be drawn
	 * afterwards.
	 */
	public static void dispose() {
	    for (Disposable disposable : new Disposable[] { atlasForAnims, atlasBackGround, atlasMenus, atlasControls,
	    		fuente, fuenteProgress, fuenteDead, fuenteCashier, fuenteBullets, fuenteMoney, sndHurt, sndAssaultRifle,
	    		sndHealthPickUp, sndMiniGun, sndPistol, sndShootGun, sndSniperGun, sndAlien1, sndAlien2, sndAssaultRifleShot,
	    		sndMacheteShot, sndMiniGunShot, sndPistolShot, sndShootGunShot, sndSniperGunShot, sndCash, mscGame, mscMenu })
	    	disposable.dispose();
	  }
	
}
