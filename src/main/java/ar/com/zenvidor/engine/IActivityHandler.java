/*
 * Host callbacks the engine calls for ad and offer walls, load, exit and ad-click hooks, and for
 * reading, spending and awarding a tap-point balance.
 */
package ar.com.zenvidor.engine;

public interface IActivityHandler {
	   public void showOfferWall();
	   public void showSmartWallAd();
	   public void showSLeadWallAd();
	   public void onLoad();
	   public int getTapPoints();
	   public int spentTapPoints(int p);
	   int awardTapPoints(int p);
	   public void onExit();
	   public void onAdClick();
 
}
