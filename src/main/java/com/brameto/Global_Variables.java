/*
 * Holds app-wide settings and cross-screen signals as mutable static fields with no
 * synchronisation, so every activity reads and writes the same values.
 */
package com.brameto;

public class Global_Variables
{

public static String path = "";
public static String camera_mode = "OFF";
public static String second_radio = "FALSE";
public static String player_mode = "single_player";
public static String player = "Player";
public static String player1 = "Player1";
public static String player2 = "Player2";
public static String symbol = "cross";
public static String radio_icon="cross";

/**
 * Compared against "ON" before any result sound plays.
 */
public static String sound = "ON";
public static boolean soundStatus = true;
public static String winner = "NoWinner";

/**
 * Set by the result dialog's yes button, its no button and its back key respectively.
 */
public static boolean fromResultYes = false;
public static boolean fromResultNo = false;
public static boolean enableReset = false;

public static String playermode_runtime = "";

public static boolean fromPlayerModeYes = false;

public static boolean fromExitDialogYes = false;

public static boolean fromCameraYes = false;

public static boolean fromResetYes = false;

}
