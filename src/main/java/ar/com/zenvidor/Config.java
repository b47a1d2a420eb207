/*
 * Holds fixed game tuning constants and wraps a libGDX Preferences store for achievements, integer
 * counters and the music switch. LoadConfig must run first, since every getter and setter uses the
 * preferences field it assigns. Each getter stores and flushes a default when its key is absent,
 * and each setter flushes immediately. StopMusic and PlayMusic combine the stored switch, the
 * in-memory playMusic flag and the Music objects from Assets, so Assets.Load must also have run.
 */
package ar.com.zenvidor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Config {
	public static final int screenWith = 855;
	public static final int screenHeight = 480;
	public static final int stageWidth = 15000;
	public static final int stageWidthFrenzy = 3000;
	public static final float MacheteDamage = 200;
	public static final float GunDamage = 50;
	public static final float ShotGunDamage = 100;
	public static final float M16Damage = 23.5f;
	public static final float RifleDamage = 400;
	public static final float MiniGunDamage = 23.5f;
	public static final float OneKilometerInPixels = 100000;
	public static final float CarSpeed = 50f;
	public static final int CarZombiesToEnable = 30;
	public static final float CharactersBeginInY = 120f;
	public static final float CrateHealth = 500f;
	public static final float BossHealth = 2500f;

	//stats de los zombies
	public static final float Alien1Health = 400f;
	public static final float Alien1Damage = 5f;
	public static final int Alien1Money = 10;
	public static final float Alien1SpeedBase = 2.0f;
	
	public static final float Alien2Health = 100f;
	public static final float Alien2Damage = 5f;
	public static final int Alien2Money = 5;
	public static final float Alien2SpeedBase = 6.0f;
	
	public static final float Alien3Health = 1500f;
	public static final float Alien3Damage = 40f;
	public static final int Alien3Money = 100;
	public static final float Alien3SpeedBase = 1.0f;
	
	//tom stats
	public static final float TomHealth = 500f;
	
	/**
	 * Null until LoadConfig assigns it; any getter or setter called before then throws.
	 */
	public static Preferences preferences;
	
	//control del sonido
	public static boolean playMusic = false;
	
	//datos para cargar la casa
	public static final int GunInHouse = 50;
	public static final int ShotgunInHouse = 40;
	public static final int M16InHouse = 100;
	public static final int MoneyInHouse = 100;
	
	public static final int TotalMoney = 100;

	
	public enum enumAchievementes
	{
		AchiUntouchable1,
		AchiUntouchable2,
		AchiUntouchable3,
		AchiScavenger1,
		AchiScavenger2,
		AchiComando1,
		AchiComando2,
		AchiComando3,
		AchiComboBreaker1,
		AchiComboBreaker2,
		AchiSnatcherSlayer,
		AchiRampage1,
		AchiRampage2,
		AchiRampage3,
		AchiCloutch,
		AchiMartyr1,
		AchiMartyr2
	}
	
	public enum enumConfigInt
	{
		MaxZombiesKilledFrenzy,
		TotalZombiesKilled,
		TotalMoney,
		GunBullets,
		ShotGunBullets,
		M16Bullets,
		RifleBullets,
		MiniGunBullets,
		Healt,
		Level
	}
	/**
	 * Seeds Healt with TomHealth cast to int (500) only when the key is missing, so a stored value
	 * survives restarts. It then copies the stored music switch into playMusic, which is true when
	 * the switch was never set.
	 */
	public static void LoadConfig(String preferencesName)
	{
		preferences = Gdx.app.getPreferences(preferencesName);
		
		if (!preferences.contains(enumConfigInt.Healt.toString()))
			setConfigInt(enumConfigInt.Healt, (int)Config.TomHealth);
			
		playMusic = Config.getMusic();
	}
	
	/**
	 * A missing key reads as false and is stored as false, so the key exists after the first read.
	 */
	public static boolean getAchievement(enumAchievementes achi)
	{
		boolean rta = false;
		
		if (preferences.contains(achi.toString()))
			rta = preferences.getBoolean(achi.toString());
		else
			setAchievement(achi, false);
		
		return rta;
	}
	
	public static void setAchievement(enumAchievementes achi, boolean val)
	{
		preferences.putBoolean(achi.toString(), val);
		preferences.flush();
	}
	
	/**
	 * A missing key reads as 0 and is stored as 0; for example, a fresh TotalMoney returns 0, and
	 * the next read finds the stored key.
	 */
	public static int getConfigInt(enumConfigInt conf)
	{
		int rta = 0;
		
		if (preferences.contains(conf.toString()))
			rta = preferences.getInteger(conf.toString());
		else 
			setConfigInt(conf, 0);
		
		return rta;
	}
	
	public static void setConfigInt(enumConfigInt conf, int val)
	{
		preferences.putInteger(conf.toString(), val);
		preferences.flush();
	}
	
	/**
	 * Defaults to on: the first read with no "Music" key stores true and returns true.
	 */
	public static boolean getMusic()
	{
		boolean rta = true;
		
		if (preferences.contains("Music"))
			rta = preferences.getBoolean("Music");
		else
			setMusic(true);
		
		return rta;
	}
	public static void setMusic(boolean music)
	{
		preferences.putBoolean("Music", music);
		preferences.flush();
	}
	
	/**
	 * Stops both tracks whichever one is playing, and persists the off state so LoadConfig
	 * restores it on the next launch.
	 */
	public static void StopMusic()
	{
		setMusic(false);
		playMusic = false;
		Assets.mscGame.stop();
		Assets.mscMenu.stop();
	}
	
	/**
	 * Only the menu track starts here, looping at half volume; mscGame is not started.
	 */
	public static void PlayMusic()
	{
		setMusic(true);
		playMusic = true;
		
		Assets.mscMenu.setVolume(0.5f);
		Assets.mscMenu.setLooping(true);
		Assets.mscMenu.play();
	}
	
}
