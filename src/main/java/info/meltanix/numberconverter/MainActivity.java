/*
 * Turns a positive integer typed into the search field into a derived value picked by the spinner,
 * and shows it in the result view. Every text change and spinner selection calls calculate, which
 * cleans the input, writes the cleaned text back to the field, and maps the number by a type
 * index. Default shared preferences keep the spinner position, saved in onPause and restored in
 * onCreate, and a counter raised on every onResume. On the seventh resume a rating dialog is
 * posted through the handler, which onDestroy clears. A banner ad is created in onCreate unless
 * the app is ad-free, and it follows the activity's pause, resume and destroy.
 */
package info.meltanix.numberconverter;

import java.lang.reflect.Field;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import info.meltanix.core.cosmology.Heaven;
import info.meltanix.core.cosmology.ZodiacMansion;
import info.meltanix.core.essentials.EsotericEssentials;
import info.meltanix.core.essentials.SystemEssentialsAndroid;
import info.meltanix.core.essentials.UIEssentialsAndroid;
import info.meltanix.core.ontology.Letter;
import info.meltanix.core.ontology.Manifestation;

public class MainActivity extends Activity {
	/**
	 * Static, and assigned only in onCreate; onResume and onPause write through editor, so both
	 * rely on onCreate having run first.
	 */
	protected static SharedPreferences pref;
	protected static Editor editor;
	/**
	 * Application context, kept for the ad-free check in onCreate.
	 */
	private static Context context;
	private Spinner resultType;
	private TextView result;
	private EditText searchField;
	private ClipboardManager clipboard;
	private PublisherAdView adView;
	/**
	 * Loaded from preferences in onCreate and raised on every resume, including returns from the
	 * background, so it counts resumes rather than launches.
	 */
	private int runCount;
	/**
	 * Bound to the looper of the thread that constructs the activity; it delays the rating dialog.
	 */
	private final Handler handler = new Handler();

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(final Menu menu) {
		// Returning false keeps the options menu from being shown.
		return false;
	}

	@Override
	public void onDestroy() {
		// adView stays null when the app is ad-free; when it exists, it is detached from its
		// parent before being destroyed.
		if (adView != null) {
			final ViewGroup viewGroup = (ViewGroup) adView.getParent();
			if (viewGroup != null) {
				viewGroup.removeView(adView);
			}

			adView.destroy();
		}
		// A rate prompt still pending would be shown for a window that is gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Saved at once, so the count survives the process being killed.
		runCount++;
		editor.putInt("runCount", runCount);
		editor.commit();
		if (adView != null) {
			adView.resume();
		}
		// Triggers the rating prompt only when this increment made the count exactly 7.
		rateApp();
		// The soft keyboard is requested visible in onCreate, so focusing the field lets typing
		// start right away.
		searchField.requestFocus();
	}

	@Override
	protected void onPause() {
		// Restored by setSelection in onCreate on the next start.
		editor.putInt("resultType", resultType.getSelectedItemPosition());
		editor.commit();

		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Can't do it nicer than that, but does the job.
		boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		// requestWindowFeature must come before setContentView, which is why it is called first.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		if (customTitleSupported) {
			getWindow()
					.setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
							R.layout.title_bar);
			// Strip the padding of the internal title container, if found
			int titleContainer_Id = -1000;
			try {
				final Class clazz = Class.forName("com.android.internal.R$id");
				final Field field = clazz.getField("title_container");
				// The field is static, so no instance is passed to getInt.
				titleContainer_Id = field.getInt(null);
			} catch (final Exception e) {
				e.printStackTrace();
			}

			if (titleContainer_Id != -1000) {
				final ViewGroup vg = (ViewGroup) getWindow().findViewById(
						titleContainer_Id);
				if (vg != null) {
					vg.setPadding(0, 0, 0, 0);
				}
			}
		}
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		context = getApplicationContext();

		pref = PreferenceManager.getDefaultSharedPreferences(this);
		editor = pref.edit();
		runCount = pref.getInt("runCount", 0);
		this.clipboard = (ClipboardManager) this
				.getSystemService(Context.CLIPBOARD_SERVICE);

		resultType = (Spinner) findViewById(R.id.SpinnerResults);
		result = (TextView) findViewById(R.id.TextViewResult);
		searchField = (EditText) findViewById(R.id.SearchField);
		// Position 0 is used when nothing has been saved yet.
		resultType.setSelection(pref.getInt("resultType", 0));
		resultType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> a, View v, int position,
					long id) {
				// Recomputes with the current text whenever the result type changes.
				result.setText(calculate());
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		result.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Copies whatever is shown, including "-" or "?".
				clipboard.setText(result.getText().toString());
				Toast.makeText(
						MainActivity.this,
						MainActivity.this.getResources().getString(
								R.string.Clipboard), Toast.LENGTH_SHORT)
						.show();
			}
		});
		searchField.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			public void afterTextChanged(Editable s) {
				// calculate may call setText on this same field, which re-enters this method; on
				// that second pass the text is already clean, so no further setText happens and
				// the loop stops.
				result.setText(calculate());
			}
		});
		((Button) findViewById(R.id.title_bar_website))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(final View v) {
						final Intent intent = new Intent(Intent.ACTION_VIEW);
						// If no app can handle the store URI, the exception is swallowed and the
						// tap does nothing.
						intent.setData(Uri
								.parse("market://search?q=pub:examplepublisher"));
						try {
							startActivity(intent);
						} catch (final ActivityNotFoundException anfe) {
						}
					}
				});
		((ImageButton) findViewById(R.id.title_icon))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(final View v) {
						final Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri
								.parse("market://details?id=" + getPackageName()));
						try {
							startActivity(intent);
						} catch (final ActivityNotFoundException anfe) {
						}
					}
				});
		// When the app is ad-free, adView remains null, and the null checks in onResume, onPause
		// and onDestroy rely on that.
		if (!SystemEssentialsAndroid.isAdFree(context)) {
			// Create a banner ad.
			this.adView = new PublisherAdView(this);
			this.adView.setAdUnitId("YOUR_AD_UNIT_ID");
			this.adView.setAdSizes(AdSize.SMART_BANNER);

			// Add the AdView to the view hierarchy.
			final RelativeLayout layout = (RelativeLayout) findViewById(R.id.DfpAD);
			layout.addView(adView);

			// Start loading the ad.
			if (!SystemEssentialsAndroid.isAdFree(context)) {
				adView.loadAd(new PublisherAdRequest.Builder().build());
			}
		}
	}

	private void rateApp() {
		// Only the seventh resume matches; later resumes never post the prompt again.
		if (runCount == 7) {

			final Runnable r = new Runnable() {
				public void run() {
					// show() in the builder chain already displays the dialog, so the later check
					// calls show only if it is not showing.
					final AlertDialog rateDialog = new AlertDialog.Builder(
							UIEssentialsAndroid
									.getDialogContext(MainActivity.this))
							.setMessage(
									MainActivity.this.getResources().getString(
											R.string.RATEAPP))
							.setCancelable(false)
							.setIcon(android.R.drawable.ic_dialog_info)
							.setPositiveButton(android.R.string.yes,
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int whichButton) {

											final Intent intent = new Intent(
													Intent.ACTION_VIEW);
											intent.setData(Uri
													.parse("market://details?id="
															+ getPackageName()));
											try {
												startActivity(intent);
											} catch (final ActivityNotFoundException anfe) {
											}

										}
									})
							.setNegativeButton(android.R.string.no,
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
										}
									}).show();

					// The message view exists only after the dialog has been shown, so its text is
					// centred at this point.
					final TextView tv = (TextView) rateDialog
							.findViewById(android.R.id.message);
					tv.setGravity(Gravity.CENTER);

					if ((rateDialog != null) && !rateDialog.isShowing()) {
						rateDialog.show();
					}
				}
			};
			// The dialog is posted 3.5 s later; onDestroy removes it if it has not been shown yet.
			handler.postDelayed(r, 3500);
		}
	}

	/**
	 * Returns "-" for empty text, text that does not parse as an int (inner spaces, too many
	 * digits for an int), or zero. Otherwise it returns the mapping for the selected type, for
	 * example "-12.5" becomes 125.
	 */
	private String calculate() {
		if (searchField.getText() == null) {
			return "-";
		}
		String input = searchField.getText().toString().replace("+", "")
				.replace(".", "").replace("-", "").trim();
		// Writing the text back moves the cursor to the end and fires the text watcher again.
		if (!input.equals(searchField.getText().toString())) {
			searchField.setText(input);
			searchField.setSelection(input.length());
		}
		if (input.equals("")) {
			return "-";
		}
		int x = 0;
		try {
			x = Integer.parseInt(input);
		} catch (final Exception e) {
			return "-";
		}
		// The spinner position is shifted by one. A missing selection (position -1) therefore
		// lands on type == 0 and echoes the number.
		final int type = resultType.getSelectedItemPosition() + 1;
		String r = "?";
		// The minus signs are already stripped, so only zero, such as "0" or "000", reaches this
		// branch.
		if (x <= 0) {
			return "-";
		} else if (type == 0) {
			r = String.valueOf(x);
		} else if (type == 1) {
			// Digital root, kept in 1..9: for x=38, (37/9)*9 is 36 and 38-36 gives 2, which
			// matches 3+8=11, 1+1=2; for x=9, 8/9 is 0, so the result is 9.
			r = String.valueOf((x - (x - 1) / 9 * 9));
		} else if (type == 2) {
			r = EsotericEssentials.asZodiacDegree(x).toString();
		} else if (type == 3) {
			// In each odd type, 1 and 2 are echoed unchanged, and larger numbers are shifted down
			// by two before mapping.
			r = x < 3 ? String.valueOf(x) : EsotericEssentials
					.asZodiacDegree(x - 2).getOppositeZodiacDegree().toString();
		} else if (type == 4) {
			r = EsotericEssentials.asZodiacMansion(x).toString();
		} else if (type == 5) {
			r = x < 3 ? String.valueOf(x) : EsotericEssentials
					.asZodiacMansion(
							EsotericEssentials.asZodiacDegree(x - 2)
									.getOppositeZodiacDegree()).toString();
		} else if (type == 6) {
			// Wraps every 28: x=1 and x=29 both give index 0, and x=28 gives index 27.
			r = ZodiacMansion.values()[(x - 1) % 28].toString();
		} else if (type == 7) {
			// Shifted wrap: x=3 and x=31 both give index 0.
			r = x < 3 ? String.valueOf(x) : ZodiacMansion.values()[(x - 3) % 28]
					.toString();
		} else if (type == 8) {
			r = EsotericEssentials.asLetter(x).toString();
		} else if (type == 9) {
			r = x < 3 ? String.valueOf(x) : EsotericEssentials.asLetter(
					EsotericEssentials.asZodiacDegree(x - 2)
							.getOppositeZodiacDegree()).toString();
		} else if (type == 10) {
			r = Letter.values()[(x - 1) % 28].toString();
		} else if (type == 11) {
			r = x < 3 ? String.valueOf(x) : Letter.values()[(x - 3) % 28]
					.toString();
		} else if (type == 12) {
			final Manifestation m = EsotericEssentials.getDivineName(
					EsotericEssentials.asZodiacMansion(x)).manifestation;
			// A divine name without a manifestation shows as "-".
			r = m != null ? m.toString() : "-";
		} else if (type == 13) {
			if (x < 3) {
				r = String.valueOf(x);
			} else {
				final Manifestation m = EsotericEssentials
						.getDivineName(
								EsotericEssentials.asZodiacMansion(
										EsotericEssentials.asZodiacDegree(x - 2)
												.getOppositeZodiacDegree())).manifestation;
				r = m != null ? m.toString() : "-";
			}
		} else if (type == 14) {
			final int z = (x - 1) % 28;
			// Index 27, the 28th step of each cycle, is never looked up in Manifestation and shows
			// "-", for example x=28.
			r = z == 27 ? "-" : Manifestation.values()[z].toString();
		} else if (type == 15) {
			if (x < 3) {
				r = String.valueOf(x);
			} else {
				final int z = (x - 3) % 28;
				r = z == 27 ? "-" : Manifestation.values()[z].toString();
			}
		} else if (type == 16) {
			r = EsotericEssentials.getDivineName(
					EsotericEssentials.asZodiacMansion(x)).toString();
		} else if (type == 17) {
			r = x < 3 ? String.valueOf(x) : EsotericEssentials
					.getDivineName(
							EsotericEssentials.asZodiacMansion(
									EsotericEssentials.asZodiacDegree(x - 2)
											.getOppositeZodiacDegree()))
					.toString();
		} else if (type == 18) {
			r = EsotericEssentials.getDivineName(
					EsotericEssentials.getZodiacMansion(((x - 1) % 28) + 1))
					.toString();
		} else if (type == 19) {
			r = x < 3 ? String.valueOf(x) : EsotericEssentials.getDivineName(
					EsotericEssentials.getZodiacMansion(((x - 3) % 28) + 1))
					.toString();
		} else if (type == 20) {
			// Wraps every 7: x=8 gives index 0.
			r = Heaven.values()[(x - 1) % 7].toString();
		} else if (type == 21) {
			// x=10 gives 7%7=0, the first heaven.
			r = x < 3 ? String.valueOf(x) : Heaven.values()[(x - 3) % 7]
					.toString();
		}
		// r remains "?" for any type outside 0..21.
		return r;
	}
}
