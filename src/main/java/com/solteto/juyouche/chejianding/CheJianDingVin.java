/*
 * Screen where the user types a VIN and, for some VINs, a plate number, then submits them to
 * create an order. onCreate wires each control to a listener that holds this activity. The sample
 * and brand rows open other screens, and the submit button posts the inputs. A text watcher shows
 * or hides the plate field as the VIN changes.
 */
package com.solteto.juyouche.chejianding;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.R;

/**
 * VIN查询activity
 */
public class CheJianDingVin extends BaseActivity {

	private ImageView backButton = null;
	private TextView titleView = null;

	private TextView submitButton;
	/**
	 * Package-private so that SubmitVinClickListener and VinTextWatcher can read these inputs
	 * directly.
	 */
	EditText vinInput;
	EditText plateInput;
	private LinearLayout sampleLayout;
	private LinearLayout brandLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cjd_vin);

		this.backButton = (ImageView) findViewById(R.id.backwords);
		this.backButton.setVisibility(View.VISIBLE);
		this.backButton.setOnClickListener(new CloseClickListener(this));
		this.titleView = (TextView) findViewById(R.id.title);
		this.titleView.setText("VIN查询");

		vinInput = (EditText) findViewById(R.id.vin);
		plateInput = (EditText) findViewById(R.id.plate_number);
		submitButton = (TextView) findViewById(R.id.submit_vin);
		sampleLayout = (LinearLayout) findViewById(R.id.sample_layout);
		brandLayout = (LinearLayout) findViewById(R.id.brand_layout);

		sampleLayout.setOnClickListener(new OpenSampleListener(this));
		brandLayout.setOnClickListener(new OpenBrandQueryListener(this));
		submitButton.setOnClickListener(new SubmitVinClickListener(this));

		vinInput.addTextChangedListener(new VinTextWatcher(this));
		vinInput.setTransformationMethod(new VinTransformationMethod(CheJianDingVin.this));

	}

}
