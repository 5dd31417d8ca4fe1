/*
 * Builds the launcher at runtime from the categories string array: each title becomes a full-width
 * button in the middle container, and a tap sends the category key "btn" + (position + 1) to
 * SubMenuActivity in an "ID" extra. The order of titles in the array must therefore match the
 * numbering of the btn arrays.
 */
package apps.anand.nepalistatus2017;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * The launcher: one button per category, in the order btn1 to btn17. Tapping one opens
 * SubMenuActivity with that category's ID.
 */
public class MainActivity extends Activity {
    LinearLayout lin;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_sub_menu layout; only its middle container is filled here.
        setContentView(R.layout.activity_sub_menu);
        lin=findViewById(R.id.middle);
        String[] titles = getResources().getStringArray(R.array.categories);

        for (int j = 0; j < titles.length; j++) {
            LinearLayout.LayoutParams params =  new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The top margin of 10 is in pixels and spaces the stacked buttons.
            params.setMargins(0, 10, 0, 0);
            Button btn = new Button(this);
            // The id j stands for the category "btn" + (j + 1).
            btn.setId(j);
            btn.setLayoutParams(params);
            btn.setText(titles[j]);
            btn.setBackgroundResource(R.drawable.mainlist_row_bg);
            btn.setTextColor(Color.BLACK);
            btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent i2 = new Intent(MainActivity.this, SubMenuActivity.class);
                    Bundle b = new Bundle();
                    // The key comes from the tapped view's id, not from j, so the listener needs
                    // no captured loop variable; for j = 13 it sends "btn14".
                    b.putString("ID", "btn" + (v.getId() + 1));
                    i2.putExtras(b);
                    startActivity(i2);
                }
            });

            lin.addView(btn);
        }
    }
}
