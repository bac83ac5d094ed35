// Stand-in for part of the Baidu mobads SDK, which no registry serves.
package com.baidu.mobads;

public class AppActivity {
    public enum ActionBarColorTheme { ACTION_BAR_BLUE_THEME }
    public static void setActionBarColorTheme(ActionBarColorTheme t) {}
}
