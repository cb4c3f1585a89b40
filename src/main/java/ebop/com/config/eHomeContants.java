/*
 * Defines integer identifiers for home-screen categories, numbered consecutively from 1 to 25,
 * plus the media gateway URL as a static string. The ids are compile-time constants, so changing
 * one requires recompiling every class that reads it.
 */
package ebop.com.config;

public class eHomeContants {

				public static final int FREQUENTLY		= 1;
				public static final int LIVETV			= 2;
				public static final int VIDEO			= 3;
				public static final int MUSIC			= 4;
				public static final int RADIO			= 5;
				public static final int PHOTO_SHARE  	= 6;
				public static final int VIDEO_SHARE	    = 7;
				public static final int SOCAILNET		= 8;
				public static final int CHAT 			= 9;
				public static final int MAP				= 10;
				public static final int GAMES			= 11;
				public static final int BROWSER			= 12;
				public static final int NEWS			= 13;
				public static final int WEATHER			= 14;
				public static final int EBOOK			= 15;
				public static final int KARAOKE			= 16;
				public static final int SHOPPING		= 17;
				public static final int PROMOTION		= 18;
				public static final int HEALTH			= 19;
				public static final int Financial_Economic	= 20;
				public static final int READING_ONLINE		= 21;
				public static final int STORAGE				= 22;
				public static final int APPLICATION			= 23;
				public static final int SETTING				= 24;
				public static final int CONTACT		= 25;

				/**
				 * Unlike the ids this is not final, so any code may reassign the gateway URL at
				 * run time.
				 */
				public static String RCP_MEDIAGATEWAY = "http://192.168.0.169:4224/RCP2";
}
