/*
 * Shows one status text at a time from one of seventeen string-array resources, chosen by the "ID"
 * extra and starting at the "Index" extra. The previous and next images change the shared index
 * field and call display(), which pulls the index back inside the array, sets the numbered heading
 * and renders the entry as HTML. Each nonzero multiple of seven in the index also shows a StartApp
 * ad. Copy and share read whatever display() last put in the text view. Text size is stored as a
 * step from 0 to 10 in private preferences under "size"; onCreate applies it, and the options-menu
 * dialog changes it.
 */
package apps.anand.nepalistatus2017;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.adsCommon.StartAppAd;

public class ShayariDescActivity extends Activity {
    /**
     * tv holds the status body that copy and both share paths read; tv2 is the underlined heading
     * that shows the category label and the 1-based number.
     */
    ImageView imgShare,imgPrev,imgNext,imgCopy;
    TextView tv,tv2;
    Intent i;
    /**
     * Read from the "ID" extra in onCreate; display() compares it against "btn1" to "btn17" to
     * pick the resource array.
     */
    String mainid=null;
    /**
     * Static and set in onCreate; it is appended to both store links and to the shared text.
     */
    public static String PACKAGE_NAME;
    /**
     * Zero-based position in the chosen array. Prev and next can push it one step out of range;
     * display() brings it back.
     */
    int index=0;
    ScrollView sv1;
    /**
     * Both hold a size step (0 to 10), not a text size. fSize is the current step, shared by the
     * dialog and the preferences.
     */
    int FontSize,fSize;
    SharedPreferences prefs;
    /**
     * One editor kept for the activity's lifetime and reused by fontSize(int) and the dialog's OK
     * button.
     */
    SharedPreferences.Editor edit;
    SeekBar sb;
    /**
     * Created when the field is initialised and bound to this activity; display() reuses it for
     * each ad.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    /**
     * Extras are read first, and the views are looked up before fontSize(fSize) and display(),
     * because both write to tv.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shayari_desc);

        PACKAGE_NAME=getApplicationContext().getPackageName();
        // The shown caller, SubMenuActivity, puts both "ID" and "Index" into this bundle.
        Bundle b=getIntent().getExtras();
        mainid=b.getString("ID");
        index=b.getInt("Index");

        tv2=findViewById(R.id.textView1);
        // The OR keeps the paint flags the view already has and adds underlining on top.
        tv2.setPaintFlags(tv2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        imgShare=findViewById(R.id.imgshare);
        imgPrev=findViewById(R.id.imgprev);
        imgNext=findViewById(R.id.imgnext);
        imgCopy=findViewById(R.id.imgCopy);

        imgPrev.setClickable(true);
        imgNext.setClickable(true);
        imgCopy.setClickable(true);

        imgCopy.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager)
                        getSystemService(Context.CLIPBOARD_SERVICE);
                // tv.getText() returns what display() last rendered, so the clipboard gets the
                // current status with its HTML already turned into text.
                ClipData clip = ClipData.newPlainText("label",tv.getText());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(ShayariDescActivity.this, "Copied to Clipboard", Toast.LENGTH_SHORT).show();
            }
        });

        imgPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no bound check here. On the first status, display() resets index to 0
                // and shows the "First Status" toast.
                index--;
                display();
            }
        });
        imgNext.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressWarnings("static-access")
            public void onClick(View v) {
                // On the last status, display() pulls index back to the last entry and shows "Last
                // Status".
                index++;
                display();
            }
        });
        imgShare.setClickable(true);
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickWhatsApp(v);
            }
        });

        sv1=findViewById(R.id.scrollViewRead);
        tv=findViewById(R.id.txtDetails);
        // Cleared so that nothing shows before display() fills it at the end of onCreate.
        tv.setText("");

        prefs=getSharedPreferences("fontsize", MODE_PRIVATE);
        edit=prefs.edit();
        // The default step 1 gives 20 sp on first launch. fontSize(int) writes the step it applies
        // back to preferences and commits it.
        fSize=prefs.getInt("size", 1);
        fontSize(fSize);
        display();
    }

    /**
     * Looks up the target package before sending. If the lookup throws, only a toast appears and
     * nothing is shared. Otherwise the status plus a store link goes out through a chooser limited
     * to that package.
     */
    public void onClickWhatsApp(View view) {
        PackageManager pm=getPackageManager();
        try {

            Intent waIntent = new Intent(Intent.ACTION_SEND);
            waIntent.setType("text/plain");
            // The result is the status body, a blank line, "Read More Status From", a newline,
            // then the store URL ending in this app's package name.
            String text =tv.getText().toString()+"\n\n"+"Read More Status From"+"\n"+"https://play.google.com/store/apps/details?id="+PACKAGE_NAME;

            // Throws NameNotFoundException when WhatsApp is not installed
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            // Restricting the intent to one package means the chooser offers only that app's
            // targets.
            waIntent.setPackage("com.whatsapp");

            waIntent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(waIntent, "Share with"));

        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Opens a dialog with a seek bar that starts at the current step. Each move of the bar applies
     * and commits the new size at once through fontSize(int). Because of this, closing the dialog
     * without OK still keeps the last size dragged to.
     */
    void fontSize(){
        LayoutInflater layoutinflater =getLayoutInflater();

        View dialoglayout = layoutinflater.inflate(R.layout.custom_dialog, null);

        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setTitle("Font Size");
        ab.setView(dialoglayout);

        sb = dialoglayout.findViewById(R.id.seekBar1);
        // This seeds the bar from fSize, so the dialog opens at the size now in effect.
        sb.setProgress(fSize);
        sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Both fields take the new step. fSize is the one that OK and the next dialog
                // read.
                FontSize=progress;
                fontSize(FontSize);
                fSize=progress;
            }
        });

        ab.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This stores the same step that fontSize(int) already committed during the drag.
                edit.putInt("size", fSize);
                edit.commit();
                sb.setProgress(fSize);
            }
        });

        ab.show();

    }

    /**
     * Uses the same text as onClickWhatsApp, but sends it through any app that accepts plain text.
     * The subject is a single space.
     */
    void shareApp(){
        String shareBody = tv.getText().toString()+"\n\n"+"Read More Status From"+"\n"+"https://play.google.com/store/apps/details?id="+PACKAGE_NAME;
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT," ");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }
    /**
     * The market: scheme opens this app's own listing in the store app, using PACKAGE_NAME.
     */
    void rateUs(){
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE_NAME)));
    }
    /**
     * Opens the developer listing page over https.
     */
    void moreApps(){
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=KPAppzSol")));
    }

    void display(){
        // Scrolls back to the top, so a long new status starts at its beginning instead of where
        // the last one was scrolled.
        sv1.scrollTo(0, 0);
        // Show an ad on every seventh status
        if(index%7==0&&index!=0) {
            // This check runs before the index is pulled back. With 7 entries (indexes 0 to 6),
            // pressing next on index 6 sets index to 7 and shows the ad, and the code below then
            // resets index to 6. Index 0 is excluded because 0 % 7 is also 0.
            startAppAd.showAd(this);
        }

        // Every branch has the same shape and differs only in its array and heading label. If no
        // ID matches, the views keep their previous text.
        if(mainid.equals("btn1")){
            String[] mainData = getResources().getStringArray(R.array.btn1);
            // The upper bound is checked before the lower one. With 25 entries, index 25 becomes
            // 24 and "Last Status" is shown.
            if(index>mainData.length-1){
                Toast.makeText(this, "Last Status", Toast.LENGTH_SHORT).show();
                index=mainData.length-1;
            }
            if(index<0){
                Toast.makeText(this, "First Status", Toast.LENGTH_SHORT).show();
                index=0;
            }
            // The heading number is 1-based: index 0 shows as 1 after the label.
            tv2.setText("हास्यास्पद जोक्स : "+(index+1));
            // Entries are stored as HTML markup and rendered here as styled text.
            tv.setText(Html.fromHtml(mainData[index]));
        }else if(mainid.equals("btn2")){
            String[] mainData = getResources().getStringArray(R.array.btn2);
            if(index>mainData.length-1){
                Toast.makeText(this, "Last Status", Toast.LENGTH_SHORT).show();
                index=mainData.length-1;
            }
            if(index<0){
                Toast.makeText(this, "First Status", Toast.LENGTH_SHORT).show();
                index=0;
            }
            tv2.setText("होली : "+(index+1));
            tv.setText(Html.fromHtml(mainData[index]));

        }
        else if(mainid.equals("btn3")){
            // Same bound handling and rendering as the first branch, with this category's array
            // and heading.
            String[] mainData = getResources().getStringArray(R.array.btn3);
            if(index>mainData.length-1){
                Toast.makeText(this, "Last Status", Toast.LENGTH_SHORT).show();
                index=mainData.length-1;
            }
            if(index<0){
                Toast.makeText(this, "First Status", Toast.LENGTH_SHORT).show();
                index=0;
            }
            tv2.setText("शुभ प्रभात : "+(index+1));
            tv.setText(Html.fromHtml(mainData[index]));
        }

        else if(mainid.equals("btn4")){
            String[] mainData = getResources().getStringArray(R.array.btn4);
            if(index>mainData.length-1){
                Toast.makeText(this, "Last Status", Toast.LENGTH_SHORT).show();
                index=mainData.length-1;
            }
            if(index<0){
                Toast.makeText(this, "First Status", Toast.LENGTH_SHORT).show();
                index=0;
            }
            tv2.setText("रोमान्टिक : "+(index+1));
            tv.setText(Html.fromHtml(mainData[index]));
        }


        else if(mainid.equals("btn5")){
            String[] mainData = getResources().getStringArray(R.array.btn5);
            if(index>mainData.length-1){
                Toast.makeText(this, "Last Status", Toast.LENGTH_SHORT).show();
                index=mainData.length-1;
            }
            if(index<0){
                Toast.makeText(this, "First Status", Toast.LENGTH_SHORT).show();
                index=0;
            }
            tv2.setText("मित्रता : "+(index+1));
            tv.setText(Html.fromHtml(mainData[index]));
        }
        else if(mainid.equals("btn6")){
            String[] mainData = getResources().getStringArray(R.array.btn6);
            if(index>mainData.length-1){
                Toast.makeText(this, "Last Status", Toast.LENGTH_SHORT).show();
                index=mainData.length-1;
            }
            if(index<0){
                Toast.makeText(this, "First Status", Toast.LENGTH_SHORT).show();
                index=0;
            }
            tv2.setText("प्रेरक : "+(index+1));
            tv.setText(Html.fromHtml(mainData[index]));
        }
        else if(mainid.equals("btn7")){
            String[] mainData = getResources().getStringArray(R.array.btn7);
            if(index>mainData.length-1){
                Toast.makeText(this, "Last Status", Toast.LENGTH_SHORT).show();
                index=mainData.length-1;
            }
            if(index<0){
                Toast.makeText(this, "First Status", Toast.LENGTH_SHORT).show();
                index=0;
            }
            tv2.setText("प्रेमिका प्रेमीले : "+(index+1));
            tv.setText(Html.fromHtml(mainData[index]));
        }
        else if(mainid.equals("btn8")){
            String[] mainData = getResources().getStringArray(R.array.btn8);
            if(index>mainData.length-1){
                Toast.makeText(this, "Last Status", Toast.LENGTH_SHORT).show();
                index=mainData.length-1;
            }
            if(index<0){
                Toast.makeText(this, "First Status", Toast.LENGTH_SHORT).show();
                index=0;
            }
            tv2.setText("प्रेम : "+(index+1));
            tv.setText(Html.fromHtml(mainData[index]));
        }
        else if(mainid.equals("btn9")){
            String[] mainData = getResources().getStringArray(R.array.btn9);
            if(index>mainData.length-1){
                Toast.makeText(this, "Last Status", Toast.LENGTH_SHORT).show();
                index=mainData.length-1;
            }
            if(index<0){
                Toast.makeText(this, "First Status", Toast.LENGTH_SHORT).show();
                index=0;
            }
            tv2.setText("दुख : "+(index+1));
            tv.setText(Html.fromHtml(mainData[index]));
        }
        else if(mainid.equals("btn10")){
            String[] mainData = getResources().getStringArray(R.array.btn10);
            if(index>mainData.length-1){
                Toast.makeText(this, "Last Status", Toast.LENGTH_SHORT).show();
                index=mainData.length-1;
            }
            if(index<0){
                Toast.makeText(this, "First Status", Toast.LENGTH_SHORT).show();
                index=0;
            }
            tv2.setText("दशै : "+(index+1));
            tv.setText(Html.fromHtml(mainData[index]));
        }
        else if(mainid.equals("btn11")){
            String[] mainData = getResources().getStringArray(R.array.btn11);
            if(index>mainData.length-1){
                Toast.makeText(this, "Last Status", Toast.LENGTH_SHORT).show();
                index=mainData.length-1;
            }
            if(index<0){
                Toast.makeText(this, "First Status", Toast.LENGTH_SHORT).show();
                index=0;
            }
            tv2.setText("जीवन : "+(index+1));
            tv.setText(Html.fromHtml(mainData[index]));
        }
        else if(mainid.equals("btn12")){
            String[] mainData = getResources().getStringArray(R.array.btn12);
            if(index>mainData.length-1){
                Toast.makeText(this, "Last Status", Toast.LENGTH_SHORT).show();
                index=mainData.length-1;
            }
            if(index<0){
                Toast.makeText(this, "First Status", Toast.LENGTH_SHORT).show();
                index=0;
            }
            tv2.setText("जन्मदिन : "+(index+1));
            tv.setText(Html.fromHtml(mainData[index]));
        }
        else if(mainid.equals("btn13")){
            String[] mainData = getResources().getStringArray(R.array.btn13);
            if(index>mainData.length-1){
                Toast.makeText(this, "Last Status", Toast.LENGTH_SHORT).show();
                index=mainData.length-1;
            }
            if(index<0){
                Toast.makeText(this, "First Status", Toast.LENGTH_SHORT).show();
                index=0;
            }
            tv2.setText("प्रणय दिवस : "+(index+1));
            tv.setText(Html.fromHtml(mainData[index]));
        }
        else if(mainid.equals("btn14")){
            String[] mainData = getResources().getStringArray(R.array.btn14);
            if(index>mainData.length-1){
                Toast.makeText(this, "Last Status", Toast.LENGTH_SHORT).show();
                index=mainData.length-1;
            }
            if(index<0){
                Toast.makeText(this, "First Status", Toast.LENGTH_SHORT).show();
                index=0;
            }
            tv2.setText("\u0924\u093f\u0939\u093e\u0921\u093c : "+(index+1));
            tv.setText(Html.fromHtml(mainData[index]));
        }


        else if(mainid.equals("btn15")){
            String[] mainData = getResources().getStringArray(R.array.btn15);
            if(index>mainData.length-1){
                Toast.makeText(this, "Last Status", Toast.LENGTH_SHORT).show();
                index=mainData.length-1;
            }
            if(index<0){
                Toast.makeText(this, "First Status", Toast.LENGTH_SHORT).show();
                index=0;
            }
            tv2.setText("आमाको दिन : "+(index+1));
            tv.setText(Html.fromHtml(mainData[index]));
        }
        else if(mainid.equals("btn16")){
            String[] mainData = getResources().getStringArray(R.array.btn16);
            if(index>mainData.length-1){
                Toast.makeText(this, "Last Status", Toast.LENGTH_SHORT).show();
                index=mainData.length-1;
            }
            if(index<0){
                Toast.makeText(this, "First Status", Toast.LENGTH_SHORT).show();
                index=0;
            }
            tv2.setText("सम्झनु : "+(index+1));
            tv.setText(Html.fromHtml(mainData[index]));
        }


        else if(mainid.equals("btn17")){
            String[] mainData = getResources().getStringArray(R.array.btn17);
            if(index>mainData.length-1){
                Toast.makeText(this, "Last Status", Toast.LENGTH_SHORT).show();
                index=mainData.length-1;
            }
            if(index<0){
                Toast.makeText(this, "First Status", Toast.LENGTH_SHORT).show();
                index=0;
            }
            // This is the last category. An ID beyond "btn17" reaches no branch.
            tv2.setText("अन्य : "+(index+1));
            tv.setText(Html.fromHtml(mainData[index]));
        }

    }

    /**
     * Maps a step to a text size of 15 + 5 × step sp, so step 4 gives 35 sp and step 10 gives 65
     * sp, and stores the step under "size". A step outside 0 to 10 matches no case, so neither the
     * size nor the stored step changes.
     */
    void fontSize(int i){
        switch (i) {
            case 0:
                edit.putInt("size", 0);
                tv.setTextSize(15);
                break;
            case 1:
                edit.putInt("size", 1);
                tv.setTextSize(20);
                break;
            case 2:
                edit.putInt("size", 2);
                tv.setTextSize(25);
                break;
            case 3:
                edit.putInt("size", 3);
                tv.setTextSize(30);
                break;
            case 4:
                edit.putInt("size", 4);
                tv.setTextSize(35);
                break;
            case 5:
                edit.putInt("size", 5);
                tv.setTextSize(40);
                break;
            case 6:
                edit.putInt("size", 6);
                tv.setTextSize(45);
                break;
            case 7:
                edit.putInt("size", 7);
                tv.setTextSize(50);
                break;
            case 8:
                edit.putInt("size", 8);
                tv.setTextSize(55);
                break;
            case 9:
                edit.putInt("size", 9);
                tv.setTextSize(60);
                break;
            case 10:
                edit.putInt("size", 10);
                tv.setTextSize(65);
                break;

            default:
                break;
        }
        // commit() writes synchronously. Because the seek bar calls this method on every progress
        // change, each change is written to storage.
        edit.commit();
    }
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the font size, share, rate and more-apps items. Returning true shows the menu.
        getMenuInflater().inflate(R.menu.first, menu);
        return true;
    }
    /**
     * Each known item runs its action and reports it as handled. Any other item goes to the
     * framework default.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.menuFontSize:
                fontSize();
                return true;
            case R.id.menuShare:
                shareApp();
                return true;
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
