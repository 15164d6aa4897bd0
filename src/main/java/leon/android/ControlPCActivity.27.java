package leon.android;

import android.annotation.SuppressLint;
import android.widget.Button;

import leon.android.DataStruct.DataStruct;
import leon.tools.EQ_SeekBar;

/**
 * This screen changes the weight each of sixteen inputs gives to one selected output, one step at
 * a time. The stored value, its seek bar and its label are updated together.
 */
@SuppressWarnings("deprecation")
@SuppressLint({ "NewApi", "HandlerLeak" })

public class ControlPCActivity extends BaseActivity{

	// This holds the per-output input weights that the step methods change in place. The widgets
	// are read from here after each change, never the other way round.
	public DataStruct RcvDeviceData = new DataStruct();
	
	// There is one label per input, indexed by inputChannelSel. It needs an entry at every index
	// that can be selected, up to 16, or the step methods fail when they update the label.
	private Button[] B_WeightVal;
	// This uses the same indexing as B_WeightVal, so entry i shows the same weight as label i. It
	// needs at least as many entries as there are selectable inputs.
	private EQ_SeekBar[] SB_Weight_SeekBar;
	
	// This is an index into RcvDeviceData.OUT_CH, and it must stay within that array. Both step
	// methods change only the weights stored for this one output.
	private int OutputChannelSel=0;
	// This is a zero-based input index. It picks the field IN(index+1)_Vol and also indexes both
	// widget arrays, so those arrays and the switch cases must cover the same range.
	private int inputChannelSel=0;
	
	// Raises the selected input's mix weight on the selected output by one, capped at 100
	void WeightIN_ValInc(){
		
		// Index 0 selects IN1_Vol and index 15 selects IN16_Vol. Any other value of
		// inputChannelSel matches no case, so nothing is stored and no widget changes.
		// WeightIN_ValSub uses the same index-to-field mapping, so a change to one switch must be
		// made in the other.
		switch (inputChannelSel){
		case 0:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol++; 
			// The clamp comes after the increment, so presses at the limit change nothing: 99
			// becomes 100, and 100 becomes 101 and is set back to 100. A value already above 100
			// is pulled down to 100 by the same test.
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol >100){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol=100;
			}
			// The bar and the label are updated only after the clamp. This means this path never
			// shows a value above 100, and the two widgets always show the value that was stored.
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol);
			// The label shows the clamped weight as a decimal number, for example 100 after
			// pressing at the top limit.
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol));
			break;
		case 1:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol++; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol >100){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol=100;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol));
			break;
		case 2:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol++; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol >100){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol=100;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol));
			break;
		case 3:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol++; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol >100){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol=100;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol));
			break;
		case 4:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN5_Vol++; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN5_Vol >100){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN5_Vol=100;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN5_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN5_Vol));
			break;
		case 5:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN6_Vol++; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN6_Vol >100){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN6_Vol=100;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN6_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN6_Vol));
			break;
		case 6:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN7_Vol++; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN7_Vol >100){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN7_Vol=100;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN7_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN7_Vol));
			break;
		case 7:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN8_Vol++; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN8_Vol >100){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN8_Vol=100;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN8_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN8_Vol));
			break;
		case 8:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN9_Vol++; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN9_Vol >100){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN9_Vol=100;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN9_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN9_Vol));
			break;
		case 9:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN10_Vol++; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN10_Vol >100){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN10_Vol=100;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN10_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN10_Vol));
			break;
		case 10:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN11_Vol++; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN11_Vol >100){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN11_Vol=100;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN11_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN11_Vol));
			break;
		case 11:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN12_Vol++; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN12_Vol >100){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN12_Vol=100;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN12_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN12_Vol));
			break;
		case 12:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN13_Vol++; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN13_Vol >100){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN13_Vol=100;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN13_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN13_Vol));
			break;
		case 13:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN14_Vol++; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN14_Vol >100){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN14_Vol=100;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN14_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN14_Vol));
			break;
		case 14:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN15_Vol++; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN15_Vol >100){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN15_Vol=100;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN15_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN15_Vol));
			break;	
		case 15:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN16_Vol++; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN16_Vol >100){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN16_Vol=100;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN16_Vol);	
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN16_Vol));
			break;
		}		
	}
	
	// Lowers the selected input's mix weight on the selected output by one, floored at 0
	void WeightIN_ValSub(){
		
		// The case numbers match WeightIN_ValInc. Index n writes IN(n+1)_Vol, and an index outside
		// 0 to 15 leaves the data and the widgets unchanged.
		switch (inputChannelSel){
		case 0:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol--; 
			// This is the lower clamp, applied after the decrement. 1 becomes 0, and 0 becomes -1
			// and is reset to 0, so repeated presses at the bottom leave it at 0. A value already
			// below 0 is raised to 0.
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol <0){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol=0;
			}
			// The refresh follows the clamp, so the bar and the label show the clamped value and
			// never a negative one.
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol));
			break;
		case 1:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol--; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol <0){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol=0;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol));
			break;
		case 2:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol--; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol <0){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol=0;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol));
			break;
		case 3:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol--; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol <0){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol=0;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol));
			break;
		case 4:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN5_Vol--; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN5_Vol <0){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN5_Vol=0;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN5_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN5_Vol));
			break;
		case 5:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN6_Vol--; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN6_Vol <0){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN6_Vol=0;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN6_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN6_Vol));
			break;
		case 6:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN7_Vol--; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN7_Vol <0){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN7_Vol=0;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN7_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN7_Vol));
			break;
		case 7:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN8_Vol--; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN8_Vol <0){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN8_Vol=0;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN8_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN8_Vol));
			break;
		case 8:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN9_Vol--; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN9_Vol <0){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN9_Vol=0;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN9_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN9_Vol));
			break;
		case 9:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN10_Vol--; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN10_Vol <0){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN10_Vol=0;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN10_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN10_Vol));
			break;
		case 10:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN11_Vol--; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN11_Vol <0){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN11_Vol=0;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN11_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN11_Vol));
			break;
		case 11:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN12_Vol--; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN12_Vol <0){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN12_Vol=0;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN12_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN12_Vol));
			break;
		case 12:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN13_Vol--; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN13_Vol <0){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN13_Vol=0;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN13_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN13_Vol));
			break;
		case 13:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN14_Vol--; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN14_Vol <0){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN14_Vol=0;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN14_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN14_Vol));
			break;
		case 14:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN15_Vol--; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN15_Vol <0){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN15_Vol=0;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN15_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN15_Vol));
			break;	
		case 15:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN16_Vol--; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN16_Vol <0){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN16_Vol=0;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN16_Vol);	
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN16_Vol));
			break;
		}		
	}
}
