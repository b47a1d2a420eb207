/*
 * Stand-in for the Android activity's IActivityHandler (ads, offer wall, tap points). That ad
 * service is not on the desktop: the ad calls only log, and no tap points are ever earned.
 */
package ar.com.zenvidor;

import ar.com.zenvidor.engine.IActivityHandler;

import com.badlogic.gdx.Gdx;

public class DesktopActivityHandler implements IActivityHandler {

	private static final String TAG = "ActivityHandler";

	@Override
	public void showOfferWall() {
		Gdx.app.log(TAG, "offer wall: the ad service is not on this platform");
	}

	@Override
	public void showSmartWallAd() {
		Gdx.app.log(TAG, "smart wall ad: the ad service is not on this platform");
	}

	@Override
	public void showSLeadWallAd() {
		Gdx.app.log(TAG, "lead wall ad: the ad service is not on this platform");
	}

	@Override
	public void onLoad() {
		Gdx.app.log(TAG, "loading");
	}

	@Override
	public int getTapPoints() {
		return 0;
	}

	@Override
	public int spentTapPoints(int p) {
		return 0;
	}

	@Override
	public int awardTapPoints(int p) {
		return 0;
	}

	@Override
	public void onExit() {
		Gdx.app.log(TAG, "exit");
	}

	@Override
	public void onAdClick() {
		Gdx.app.log(TAG, "ad click: the ad service is not on this platform");
	}
}
