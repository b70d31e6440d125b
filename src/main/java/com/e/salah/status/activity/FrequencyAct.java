/*
 * Looks up which countries allow a given frequency value, and which frequency values a given
 * country allows, from a fixed table held in the activity. The user picks a mode in a spinner,
 * types either a country name or a four-digit number starting with 5, and taps OK. onClick then
 * runs getFrequencies or getCountries and shows the text result in a scrollable view. Changing the
 * spinner selection also switches the keyboard between text and digits. Both lookups require
 * countryNames and channelTable to have the same length and order, since position i in one
 * describes position i in the other.
 */
package com.e.salah.status.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.e.salah.android.ads.AdsManager;
import com.e.salah.android.base.BaseActivity;
import com.e.salah.android.base.BaseApplication;
import com.e.salah.ubntstatus.R;

/**
 * Acts as its own click listener and spinner-selection listener, so onCreate wires both the OK
 * button and the mode spinner to this same instance.
 */
public class FrequencyAct extends BaseActivity implements OnClickListener, OnItemSelectedListener {

	/**
	 * Its position selects the lookup mode: 0 maps a country name to frequencies, and 1 maps a
	 * frequency to countries. onClick and onItemSelected both rely on this same numbering.
	 */
	Spinner modeSpinner;

	/**
	 * Receives the result as newline-separated text. onCreate makes it scrollable because some
	 * lists run to dozens of lines.
	 */
	TextView resultView;

	/**
	 * Holds the query text. onItemSelected switches its input type to suit the chosen mode.
	 */
	EditText inputField;

	/**
	 * Each channelGroupNN array lists the allowed values for the country at position NN-1 of
	 * countryNames, so channelGroup01 belongs to Argentina. getFrequencies prints the values in
	 * the order written here. Many groups hold identical values but are separate arrays, so
	 * editing one changes only its own country.
	 */
	private static int[] channelGroup01 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705, 5750, 5770, 5790, 5810, 5830 };

	private static int[] channelGroup02 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325 };

	private static int[] channelGroup03 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	/**
	 * Paired with Australia at position 3. Unlike most groups, its values mostly step by 5 rather
	 * than 20, so the list shown for this country is far longer.
	 */
	private static int[] channelGroup04 = { 5165, 5170, 5175, 5180, 5185, 5190, 5195, 5200, 5205, 5210, 5215, 5220,
			5225, 5230, 5235, 5240, 5245, 5250, 5255, 5260, 5265, 5270, 5275, 5280, 5285, 5290, 5295, 5300, 5305, 5310,
			5315, 5320, 5325, 5330, 5335, 5340, 5485, 5490, 5495, 5500, 5505, 5510, 5515, 5520, 5525, 5530, 5535, 5540,
			5545, 5550, 5555, 5560, 5565, 5570, 5575, 5580, 5585, 5590, 5665, 5670, 5675, 5680, 5685, 5690, 5695, 5700,
			5705, 5710, 5715, 5720, 5725, 5730, 5735, 5740, 5745, 5750, 5755, 5760, 5765, 5770, 5775, 5780, 5785, 5790,
			5795, 5800, 5805, 5810, 5815, 5820, 5825, 5830, 5835, 5840 };

	private static int[] channelGroup05 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	private static int[] channelGroup06 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325 };

	private static int[] channelGroup07 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5750, 5770, 5790, 5810,
			5830 };

	private static int[] channelGroup08 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5750, 5770, 5790, 5810,
			5830 };

	private static int[] channelGroup09 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	private static int[] channelGroup10 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	private static int[] channelGroup11 = { 5750, 5770, 5790, 5810, 5830 };

	private static int[] channelGroup12 = { 5750, 5770, 5790, 5810, 5830 };

	private static int[] channelGroup13 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	private static int[] channelGroup14 = { 5505, 5525, 5545, 5565, 5585, 5605, 5625, 5645, 5665, 5685, 5705, 5750,
			5770, 5790, 5810, 5830 };

	private static int[] channelGroup15 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5750, 5770, 5790, 5810,
			5830 };

	private static int[] channelGroup16 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	private static int[] channelGroup17 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	/**
	 * Paired with Canada at position 17. The same run from 5735 to 5840 in steps of 5 also appears
	 * in channelGroup74, channelGroup84 and channelGroup106, each kept as its own array.
	 */
	private static int[] channelGroup18 = { 5735, 5740, 5745, 5750, 5755, 5760, 5765, 5770, 5775, 5780, 5785, 5790,
			5795, 5800, 5805, 5810, 5815, 5820, 5825, 5830, 5835, 5840 };

	private static int[] channelGroup19 = { 5265, 5285, 5305, 5325, 5345, 5485, 5505, 5525, 5545, 5565, 5585, 5605,
			5625, 5645, 5665, 5685, 5705, 5725, 5740, 5760, 5780, 5800, 5820, 5840 };

	private static int[] channelGroup20 = { 5750, 5770, 5790, 5810, 5830 };

	private static int[] channelGroup21 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5750, 5770, 5790, 5810,
			5830 };

	private static int[] channelGroup22 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5750, 5770, 5790, 5810,
			5830 };

	private static int[] channelGroup23 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	private static int[] channelGroup24 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	private static int[] channelGroup25 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	private static int[] channelGroup26 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	private static int[] channelGroup27 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5750, 5770, 5790, 5810,
			5830 };

	private static int[] channelGroup28 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5750, 5770, 5790, 5810,
			5830 };

	private static int[] channelGroup29 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325 };

	private static int[] channelGroup30 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5750, 5770, 5790, 5810,
			5830 };

	private static int[] channelGroup31 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	private static int[] channelGroup32 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	private static int[] channelGroup33 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	private static int[] channelGroup34 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325 };

	private static int[] channelGroup35 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	private static int[] channelGroup36 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	private static int[] channelGroup37 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	private static int[] channelGroup38 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705, 5750, 5770, 5790, 5810, 5830 };

	private static int[] channelGroup39 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5750, 5770, 5790, 5810,
			5830 };

	private static int[] channelGroup40 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5750, 5770, 5790, 5810,
			5830 };

	private static int[] channelGroup41 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	private static int[] channelGroup42 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705, 5750, 5770, 5790, 5810, 5830 };

	private static int[] channelGroup43 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705, 5750, 5770, 5790, 5810, 5830 };

	private static int[] channelGroup44 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	private static int[] channelGroup45 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	/**
	 * Paired with India at position 45. It and channelGroup105 are the only groups containing
	 * 5845, which is why the getCountries example for that value lists exactly two countries.
	 */
	private static int[] channelGroup46 = { 5165, 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5345, 5840, 5845,
			5850, 5855, 5860, 5865, 5870 };

	private static int[] channelGroup47 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5750, 5770, 5790, 5810,
			5830 };

	private static int[] channelGroup48 = { 5750, 5770, 5790, 5810 };

	private static int[] channelGroup49 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	private static int[] channelGroup50 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325 };

	private static int[] channelGroup51 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	private static int[] channelGroup52 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705, 5750, 5770, 5790, 5810, 5830 };

	private static int[] channelGroup53 = { 5185, 5205, 5225, 5245 };

	private static int[] channelGroup54 = { 5750, 5770, 5790, 5810, 5830 };

	private static int[] channelGroup55 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705, 5750, 5770, 5790, 5810 };

	private static int[] channelGroup56 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325 };

	private static int[] channelGroup57 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	private static int[] channelGroup58 = { 5750, 5770, 5790, 5810, 5830 };

	private static int[] channelGroup59 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	private static int[] channelGroup60 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	private static int[] channelGroup61 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	private static int[] channelGroup62 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5750, 5770, 5790, 5810,
			5830 };

	private static int[] channelGroup63 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	private static int[] channelGroup64 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5750, 5770, 5790, 5810,
			5830 };

	private static int[] channelGroup65 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	private static int[] channelGroup66 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5750, 5770, 5790, 5810,
			5830 };

	private static int[] channelGroup67 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325 };

	private static int[] channelGroup68 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	private static int[] channelGroup69 = { 5185, 5205, 5225, 5245, 5750, 5770, 5790, 5810, 5830 };

	private static int[] channelGroup70 = { 5750, 5770, 5790, 5810, 5830 };

	private static int[] channelGroup71 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	private static int[] channelGroup72 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	private static int[] channelGroup73 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5485, 5505, 5525, 5545,
			5565, 5585, 5605, 5625, 5645, 5665, 5685, 5705, 5725, 5750, 5770, 5790, 5810, 5830, 5850, 5870 };

	private static int[] channelGroup74 = { 5735, 5740, 5745, 5750, 5755, 5760, 5765, 5770, 5775, 5780, 5785, 5790,
			5795, 5800, 5805, 5810, 5815, 5820, 5825, 5830, 5835, 5840 };

	private static int[] channelGroup75 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705, 5740, 5760, 5780, 5830 };

	private static int[] channelGroup76 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705, 5750, 5770, 5790, 5810, 5830 };

	private static int[] channelGroup77 = { 5750, 5770, 5790, 5810, 5830 };

	private static int[] channelGroup78 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5750, 5770, 5790, 5810,
			5830 };

	private static int[] channelGroup79 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5750, 5770, 5790, 5810,
			5830 };

	private static int[] channelGroup80 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705, 5750, 5770, 5790, 5810, 5830 };

	private static int[] channelGroup81 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705, 5750, 5770, 5790, 5810, 5830 };

	private static int[] channelGroup82 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	private static int[] channelGroup83 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	private static int[] channelGroup84 = { 5735, 5740, 5745, 5750, 5755, 5760, 5765, 5770, 5775, 5780, 5785, 5790,
			5795, 5800, 5805, 5810, 5815, 5820, 5825, 5830, 5835, 5840 };

	private static int[] channelGroup85 = { 5750, 5770, 5790, 5810, 5830 };

	private static int[] channelGroup86 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	private static int[] channelGroup87 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705, 5750, 5770, 5790, 5810, 5830 };

	private static int[] channelGroup88 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5750, 5770, 5790, 5810,
			5830 };

	private static int[] channelGroup89 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	private static int[] channelGroup90 = { 5750, 5770, 5790, 5810, 5830 };

	private static int[] channelGroup91 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	private static int[] channelGroup92 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	private static int[] channelGroup93 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705, 5750, 5770, 5790, 5810, 5830 };

	private static int[] channelGroup94 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	private static int[] channelGroup95 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705, 5750, 5770, 5790, 5810, 5830 };

	private static int[] channelGroup96 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	private static int[] channelGroup97 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	private static int[] channelGroup98 = { 5285, 5305, 5325, 5505, 5525, 5545, 5565, 5585, 5605, 5625, 5645, 5665,
			5685, 5705, 5750, 5770, 5790, 5810 };

	private static int[] channelGroup99 = { 5505, 5525, 5545, 5565, 5585, 5605, 5625, 5645, 5665, 5685, 5705, 5750,
			5770, 5790, 5810, 5830 };

	private static int[] channelGroup100 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705, 5750, 5770, 5790, 5810, 5830 };

	private static int[] channelGroup101 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325 };

	private static int[] channelGroup102 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	private static int[] channelGroup103 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705, 5750, 5770, 5790, 5810, 5830 };

	private static int[] channelGroup104 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705 };

	private static int[] channelGroup105 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705, 5740, 5745, 5750, 5755, 5760, 5765, 5770, 5775, 5780, 5785, 5790,
			5830, 5835, 5840, 5845 };

	/**
	 * Paired with United States at position 105. Its contents equal channelGroup18's, so a query
	 * on any of these values returns both countries together.
	 */
	private static int[] channelGroup106 = { 5735, 5740, 5745, 5750, 5755, 5760, 5765, 5770, 5775, 5780, 5785, 5790,
			5795, 5800, 5805, 5810, 5815, 5820, 5825, 5830, 5835, 5840 };

	private static int[] channelGroup107 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705, 5750, 5770, 5790, 5810, 5830 };

	private static int[] channelGroup108 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5505, 5525, 5545, 5565,
			5585, 5605, 5625, 5645, 5665, 5685, 5705, 5750, 5770, 5790, 5810, 5830 };

	private static int[] channelGroup109 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325, 5750, 5770, 5790, 5810,
			5830 };

	private static int[] channelGroup110 = { 5185, 5205, 5225, 5245, 5265, 5285, 5305, 5325 };

	// channelTable[i] holds the frequencies allowed in countryNames[i]
	private int[][] channelTable = new int[][] { channelGroup01, channelGroup02, channelGroup03, channelGroup04,
			channelGroup05, channelGroup06, channelGroup07, channelGroup08, channelGroup09, channelGroup10,
			channelGroup11, channelGroup12, channelGroup13, channelGroup14, channelGroup15, channelGroup16,
			channelGroup17, channelGroup18, channelGroup19, channelGroup20, channelGroup21, channelGroup22,
			channelGroup23, channelGroup24, channelGroup25, channelGroup26, channelGroup27, channelGroup28,
			channelGroup29, channelGroup30, channelGroup31, channelGroup32, channelGroup33, channelGroup34,
			channelGroup35, channelGroup36, channelGroup37, channelGroup38, channelGroup39, channelGroup40,
			channelGroup41, channelGroup42, channelGroup43, channelGroup44, channelGroup45, channelGroup46,
			channelGroup47, channelGroup48, channelGroup49, channelGroup50, channelGroup51, channelGroup52,
			channelGroup53, channelGroup54, channelGroup55, channelGroup56, channelGroup57, channelGroup58,
			channelGroup59, channelGroup60, channelGroup61, channelGroup62, channelGroup63, channelGroup64,
			channelGroup65, channelGroup66, channelGroup67, channelGroup68, channelGroup69, channelGroup70,
			channelGroup71, channelGroup72, channelGroup73, channelGroup74, channelGroup75, channelGroup76,
			channelGroup77, channelGroup78, channelGroup79, channelGroup80, channelGroup81, channelGroup82,
			channelGroup83, channelGroup84, channelGroup85, channelGroup86, channelGroup87, channelGroup88,
			channelGroup89, channelGroup90, channelGroup91, channelGroup92, channelGroup93, channelGroup94,
			channelGroup95, channelGroup96, channelGroup97, channelGroup98, channelGroup99, channelGroup100,
			channelGroup101, channelGroup102, channelGroup103, channelGroup104, channelGroup105, channelGroup106,
			channelGroup107, channelGroup108, channelGroup109, channelGroup110 };

	/**
	 * Country names in table order; this array and channelTable both have 110 entries.
	 * getCountries reads countryNames[index] for each channelTable index, and getFrequencies reads
	 * channelTable[index] for each countryNames index. A new country therefore needs its name here
	 * and its group at the same position in channelTable. Otherwise a lookup throws
	 * ArrayIndexOutOfBoundsException or pairs names with the wrong lists.
	 */
	private String[] countryNames = new String[] { "Argentina", "Armenia", "Aruba", "Australia", "Austria",
			"Azerbaijan", "Bahrain", "Barbados", "Belarus", "Belgium", "Belize", "Bolivia", "Bosnia", "Brazil",
			"Brunei", "Bulgaria", "Cambodia", "Canada", "Chile", "China", "Colombia", "Costaric", "Croatia", "Cyprus",
			"Czech Republic", "Denmark", "Dominican", "Ecuador", "Egypt", "El Salvador", "Estonia", "Finland", "France",
			"Georgia", "Germany", "Greece", "Greenland", "Grenada", "Guam", "Guatemala", "Haiti", "Honduras",
			"Hongkong", "Hungary", "Iceland", "India", "Iraq", "Indonesia", "Ireland", "Israel", "Italy", "Jmaica",
			"Jordan", "Kenya", "Korea", "Kuwait", "Lativa", "Lebanon", "Liechtenstein", "Lithuania", "Luxembourg",
			"Macau", "Macedonia", "Malaysia", "Malta", "Mexico", "Monaco", "Montenegro", "Morocco", "Nepal",
			"Netherlands", "Netherlands antilles", "New Zealand", "Nigeria", "Norway", "Oman", "Pakistan", "Panama",
			"Papua new", "Peru", "Philippins", "Poland", "Portugal", "Puertorico", "Qatar", "Romania", "Russia",
			"Saudi Arabia", "Serbia", "Singapore", "Slovakia", "Slovenia", "South Africa", "Spain", "Srilanka",
			"Sweden", "Switzerland", "Taiwan", "Thailand", "Trinidad and Tobago", "Tunisia", "Turkey", "Ukraina",
			"United Arab Emirates", "United Kingdom", "United States", "Uruguay", "Uzbekistan", "Venezuela", "Vietnam" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new AdsManager(this).showAdWithId(1, "YOUR_AD_ID");
		// Must run before the findViewById calls below. Without an inflated layout those calls
		// return null, and the listener setup on the next lines would throw.
		setContentView(R.layout.activity_frequency);

		modeSpinner = (Spinner) findViewById(R.id.sp_get_mod);
		// Registers this activity so that spinner changes reach onItemSelected and adjust the
		// keyboard type.
		modeSpinner.setOnItemSelectedListener(this);

		resultView = (TextView) findViewById(R.id.tv_result);
		// Lets the result text scroll within its own bounds, because a frequency list or country
		// list can exceed the visible height.
		resultView.setMovementMethod(new ScrollingMovementMethod());

		inputField = (EditText) findViewById(R.id.et_input);

		// Kept only as a local, since nothing touches the button after its listener is registered.
		Button okButton = (Button) findViewById(R.id.btn_ok);
		okButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		// Reads the spinner position at click time rather than a stored mode. The result therefore
		// follows the current selection even if the user changed modes after typing.
		switch (modeSpinner.getSelectedItemPosition()) {
		case 0: {
			// Reports an event naming the lookup about to run, labelled with the tag this class
			// inherits.
			BaseApplication.sendEvent(tag, "onClick",  "getFrequencies");
			resultView.setText(getFrequencies(inputField.getText().toString()));
		}
			break;

		case 1: {
			BaseApplication.sendEvent(tag, "onClick",  "getCountries");
			resultView.setText(getCountries(inputField.getText().toString()));
		}
			break;

		// Any position other than 0 or 1 falls back to the frequency-to-countries lookup, the same
		// as case 1.
		default:
			BaseApplication.sendEvent(tag, "onClick",  "getCountries");
			resultView.setText(getCountries(inputField.getText().toString()));
			break;

		}

	}

	/**
	 * Returns every country whose array contains the given value, one name per line in
	 * countryNames order, each line ending with a newline. Returns an empty string when the input
	 * is not a four-digit value starting with 5, or when no country lists it. For example, "5845"
	 * yields "India\nUnited Kingdom\n".
	 */
	public String getCountries(String frequency) {
		String countriesName = "";

		// String.matches must cover the whole input. So "5845" passes, but " 5845", "05845" and
		// "58450" fail and return an empty string without scanning the table.
		if (frequency.matches("5(\\d{3})")) {
			for (int index = 0; index < channelTable.length; index++) {
				for (int subIndex = 0; subIndex < channelTable[index].length; subIndex++) {
					// Compares text, not numbers: each table value is converted to its decimal
					// string. This works because the regex has already fixed the input to four
					// plain digits, with no sign, spaces or leading zeros to disagree with Integer
					// formatting.
					if (frequency.equals(channelTable[index][subIndex] + "")) {
						countriesName += countryNames[index] + "\n";
						// Leaves this country's array after the first hit, so a country appears
						// once even if its array repeats the value. The outer loop then continues
						// with the next country.
						break;
					}
				}
			}
		}

		return countriesName;
	}

	/**
	 * Returns a heading line with the country name, followed by each of its values on its own
	 * line. Returns an empty string if the name is empty or not found. For example, "jordan" gives
	 * "Jordan:\n5185\n5205\n5225\n5245\n", taken from channelGroup53 at position 52.
	 */
	public String getFrequencies(String countryName) {
		String frequencyName = "";

		// Empty input skips the scan. Whitespace is not trimmed, so " Jordan" is not empty and
		// still matches nothing.
		if (!countryName.isEmpty()) {

			for (int index = 0; index < countryNames.length; index++) {

				// The match ignores letter case but is otherwise exact. The name must be spelled
				// as stored in countryNames, and partial names return an empty string.
				if (countryName.equalsIgnoreCase(countryNames[index])) {
					// The heading uses the stored spelling rather than the user's casing. Plain
					// assignment starts the result from this heading.
					frequencyName = countryNames[index] + ":\n";
					// Here channelTable is indexed by a countryNames position, which relies on
					// both arrays having the same length.
					for (int subIndex = 0; subIndex < channelTable[index].length; subIndex++) {
						frequencyName += channelTable[index][subIndex] + "\n";
					}
					// Stops at the first matching name, so a duplicate name later in countryNames
					// would never be reached.
					break;
				}
			}
		}
		return frequencyName;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Uses the same numbering as onClick: 0 gives a text keyboard for country names, and 1 a
		// numeric keyboard for frequency values. Any other position leaves the input type
		// unchanged. Existing text is not cleared, so text typed in one mode remains after
		// switching.
		switch (position) {
		case 0: {
			inputField.setInputType(InputType.TYPE_CLASS_TEXT);
		}
			break;

		case 1: {
			inputField.setInputType(InputType.TYPE_CLASS_NUMBER);
		}
			break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// Falls back to position 0, the country-name mode, so the spinner still holds a selection
		// for onClick to read.
		modeSpinner.setSelection(0);
	}
}
