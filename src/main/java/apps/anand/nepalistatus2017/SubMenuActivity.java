/*
 * Builds a vertical list of buttons, one for each entry of the string array chosen by the "ID"
 * extra, each labelled with a short HTML-rendered preview of its entry. Each button's view id is
 * set to its position in the array. Tapping a button opens ShayariDescActivity with the same ID
 * and that id as "Index", so the detail screen starts on the tapped entry. An unknown ID leaves
 * the array empty, so only a toast appears and no buttons are added.
 */
package apps.anand.nepalistatus2017;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

public class SubMenuActivity extends Activity {
    int count=0;
    String mainid=null;
    LinearLayout lin;
    /**
     * Starts empty so that count is 0, and the loop adds nothing, when no ID branch matches.
     */
    String[] btntotal={};
    String str="";
    public static String PACKAGE_NAME;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_menu);
        Bundle b = getIntent().getExtras();
        mainid = b.getString("ID");
        lin=findViewById(R.id.middle);
        PACKAGE_NAME=getApplicationContext().getPackageName();
        // Each branch loads the array for one ID, "btn1" to "btn17", the same arrays
        // ShayariDescActivity reads.
        if (mainid.equals("btn1")) {
            btntotal = getResources().getStringArray(R.array.btn1);
        }else if (mainid.equals("btn2")) {
            btntotal = getResources().getStringArray(R.array.btn2);
        }else if (mainid.equals("btn3")) {
            btntotal = getResources().getStringArray(R.array.btn3);
        }else if (mainid.equals("btn4")) {
            btntotal = getResources().getStringArray(R.array.btn4);
        }else if (mainid.equals("btn5")) {
            btntotal = getResources().getStringArray(R.array.btn5);
        }else if (mainid.equals("btn6")) {
            btntotal = getResources().getStringArray(R.array.btn6);
        }else if (mainid.equals("btn7")) {
            btntotal = getResources().getStringArray(R.array.btn7);
        }else if (mainid.equals("btn8")) {
            btntotal = getResources().getStringArray(R.array.btn8);
        }else if (mainid.equals("btn9")) {
            btntotal = getResources().getStringArray(R.array.btn9);
        }else if (mainid.equals("btn10")) {
            btntotal = getResources().getStringArray(R.array.btn10);
        }else if (mainid.equals("btn11")) {
            btntotal = getResources().getStringArray(R.array.btn11);
        }else if (mainid.equals("btn12")) {
            btntotal = getResources().getStringArray(R.array.btn12);
        }
        else if (mainid.equals("btn13")) {
            btntotal = getResources().getStringArray(R.array.btn13);
        }
        else if (mainid.equals("btn14")) {
            btntotal = getResources().getStringArray(R.array.btn14);
        }
        else if (mainid.equals("btn15")) {
            btntotal = getResources().getStringArray(R.array.btn15);
        }
        else if (mainid.equals("btn16")) {
            btntotal = getResources().getStringArray(R.array.btn16);
        }
        else if (mainid.equals("btn17")) {
            btntotal = getResources().getStringArray(R.array.btn17);
        }
        else{
            Toast.makeText(this, "Else", Toast.LENGTH_SHORT).show();
        }

        count=btntotal.length;

        for (int j = 0; j < count; j++) {
            LinearLayout.LayoutParams params =  new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The 10-pixel top margin spaces out the rows.
            params.setMargins(0, 10, 0, 0);
            Button btn = new Button(getApplicationContext());
            // The loop index becomes the view id, so ids run from 0 to count − 1 and the click
            // handler reads the position back from it.
            btn.setId(j);
            btn.setLayoutParams(params);
            // Button label is a short preview of the status
            if(btntotal[j].length()>=20)
                btn.setText(Html.fromHtml(btntotal[j].subSequence(0, 20).toString()));
            // Entries of 20 or more characters use their first 20 characters (the branch above).
            // Shorter ones use at most their first 10: a 15-character entry shows characters 0 to
            // 9, and a 6-character entry shows all 6. The cut counts raw characters, markup
            // included, before HTML rendering.
            if(btntotal[j].length()<20)
                btn.setText(Html.fromHtml(btntotal[j].subSequence(0, Math.min(10, btntotal[j].length())).toString()));
            btn.setBackgroundResource(R.drawable.mainlist_row_bg);
            btn.setTextColor(Color.BLACK);
            // Keeps each row to a single line, however long the rendered preview is.
            btn.setMaxLines(1);
            btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent i2 = new Intent(SubMenuActivity.this,
                            ShayariDescActivity.class);
                    Bundle b = new Bundle();
                    b.putString("ID", mainid);
                    // v.getId() is the position set by setId(j), so it matches the index into the
                    // same array on the detail screen.
                    b.putInt("Index", v.getId());
                    i2.putExtras(b);
                    startActivity(i2);
                }
            });

            // Buttons are added in array order, so the list order matches the order of the
            // resource entries.
            lin.addView(btn);


        }


    }

    /**
     * Opens this app's store listing through the market: scheme, using the PACKAGE_NAME set in
     * onCreate.
     */
    void rateUs(){
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE_NAME)));
    }
    void moreApps(){
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=KPAppzSol")));
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // This menu has only the rate and more-apps items; there are no font size or share actions
        // on this screen.
        getMenuInflater().inflate(R.menu.second, menu);
        return true;
    }
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuRateUs:
                rateUs();
                return true;
            case R.id.menuMoreApps:
                moreApps();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


}
