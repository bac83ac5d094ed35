// Stand-in for the Fox/Tuia ad SDK (com.lechuan.midunovel): not served by any registry; loads report no ad.
package com.lechuan.midunovel.view;

import android.app.Activity;

public class FoxActivity extends Activity {}
