/*
 * Converts between kilometres and pixels with Config.OneKilometerInPixels, and turns a km/h speed
 * into the pixels moved over one frame.
 */
package ar.com.zenvidor.engine;

import ar.com.zenvidor.Config;

public class UnitConverter {

	public static float ConvertToPixelsFromTime(float kmPerHour,
			float deltaTime) {
		float pixelPerHour = ConvertKilometersToPixels(kmPerHour);
		// deltaTime is in seconds, divided by 3600 seconds per hour. If a kilometre were 100 px,
		// 36 km/h gives 3600 px/h, and 0.5 s gives 0.5 px.
		float pixelsToMove = (deltaTime * pixelPerHour) / 3600;
		return pixelsToMove;

	}
	
	public static float ConvertPixelsToKilometers(float pixels){
		
		return pixels/Config.OneKilometerInPixels;
	}
	
	public static float ConvertKilometersToPixels(float Kilometres){
		return Config.OneKilometerInPixels * Kilometres; 
	}
}
