package leon.android;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import java.util.ArrayList;
import leon.android.chs_blueprint_dsp68sq.R;
import leon.tools.MHS_Num_SeekBar;

@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity {

	private ArrayList<String>	Filter_list;
	private ArrayList<String>	Oct_list;

	//Filter Freq button
	private Dialog					FreqSeekBarDialog;
	private View					V_FreqSeekBarDialog;

	private Button					FreqDialogB_INC  = null;
	private Button					FreqDialogB_SUB  = null;
	private Button					FreqDialogButton = null;

	private MHS_Num_SeekBar			FreqDialogSeekBar;

	private int		ScreenWidth=0;
	private int		ScreenHeight=0;

	private	int		SYNC_INCSUB = 0;
	private	boolean	B_LongPress	= false;

	private MHS_Num_SeekBar.OnMSBSeekBarChangeListener mhsb_Num_FreqDialog_ChangeListener;
	
	/***SeekBar Dialog Init**/
	private void InitHLPFreqSeekBarDialog()
	{
        // Both lists are rebuilt on every call, so calling this again does not add duplicate
        // entries.
        Filter_list = new ArrayList<String>();
		Filter_list.add(getResources().getString(R.string.FilterLR));
		Filter_list.add(getResources().getString(R.string.FilterB));
		Filter_list.add(getResources().getString(R.string.FilterBW));
		
		Oct_list = new ArrayList<String>();

		// The two literals never match, so only the five-entry list in the else branch is built.
		if("B8".equals("B6S"))
		{
			Oct_list.add(getResources().getString(R.string.Otc12dB));
			Oct_list.add(getResources().getString(R.string.Otc18dB));
			Oct_list.add(getResources().getString(R.string.Otc24dB));
			Oct_list.add(getResources().getString(R.string.Otc30dB));
			Oct_list.add(getResources().getString(R.string.Otc36dB));
			Oct_list.add(getResources().getString(R.string.Otc42dB));
			Oct_list.add(getResources().getString(R.string.Otc48dB));
			Oct_list.add(getResources().getString(R.string.OtcOFF));
		}else
		{
			Oct_list.add(getResources().getString(R.string.Otc6dB));
			Oct_list.add(getResources().getString(R.string.Otc12dB));
			Oct_list.add(getResources().getString(R.string.Otc18dB));
			Oct_list.add(getResources().getString(R.string.Otc24dB));
			Oct_list.add(getResources().getString(R.string.OtcOFF));
		}
		

        FreqSeekBarDialog     	= new Dialog(this);
        LayoutInflater inflaterSeekBarDialog = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        V_FreqSeekBarDialog = inflaterSeekBarDialog.inflate(R.layout.seekbar_dialog, (ViewGroup) findViewById(R.id.id_llyout_freq_dialog_seekbar));
        FreqSeekBarDialog.setContentView(V_FreqSeekBarDialog); 

        FreqSeekBarDialog.setTitle(R.string.SetFreq);
        
        FreqDialogB_INC			= (Button)V_FreqSeekBarDialog.findViewById(R.id.id_b_freq_dialog_inc);
        FreqDialogB_SUB			= (Button)V_FreqSeekBarDialog.findViewById(R.id.id_b_freq_dialog_sub);
        FreqDialogButton		= (Button)V_FreqSeekBarDialog.findViewById(R.id.id_freq_dialog_button);
        
        FreqDialogSeekBar  = (MHS_Num_SeekBar) V_FreqSeekBarDialog.findViewById(R.id.id_freq_dialog_seekbar); 
        
        // Text size and padding depend on the screen size
        if(ScreenWidth<=600)
        {
	 		FreqDialogSeekBar.setTextSize(23);
	 		FreqDialogSeekBar.setTextPadding(17, 0);
         }else if (ScreenWidth>=600&&ScreenWidth<800)
        {
        	FreqDialogSeekBar.setTextPadding(67, 0);
        	FreqDialogSeekBar.setTextSize(23);
        }else if	(ScreenWidth==800&&ScreenHeight==1232)
        {
        	FreqDialogSeekBar.setTextSize(15);
        }else if (ScreenWidth>=800&&ScreenWidth<1100)
        {
        	FreqDialogSeekBar.setTextPadding(100, 0);
        	FreqDialogSeekBar.setTextSize(33);
        }else if (ScreenWidth>=1100&&ScreenWidth<1500)
        {
        	FreqDialogSeekBar.setTextPadding(132, 0);
        	FreqDialogSeekBar.setTextSize(48);
        }else if (ScreenWidth>=1500)
        {
        	FreqDialogSeekBar.setTextPadding(132, 0);
        	FreqDialogSeekBar.setTextSize(48);
        }
                
        FreqDialogSeekBar.setTextUnit("Hz");
        FreqDialogSeekBar.setTextColor(Color.WHITE);
        FreqDialogSeekBar.setMyPadding(10, 10, 10, 10);
        FreqDialogSeekBar.setImagePadding(0, 1);
        // The range is 0..240, which gives 241 positions.
        FreqDialogSeekBar.setMax(240);
        FreqDialogSeekBar.SetSeekbarMin(0);
  
        FreqDialogButton.setOnClickListener(new View.OnClickListener() 
		{		
			@Override
			public void onClick(View v) 
			{
				FreqSeekBarDialog.cancel();
			}
		});
      
        // This passes the field's current value, so assigning the field after this call does not
        // reach the seek bar.
        FreqDialogSeekBar.setOnSeekBarChangeListener(mhsb_Num_FreqDialog_ChangeListener);
      
        // Returning false keeps the touch sequence going, so ACTION_UP still reaches the touch
        // listener. SYNC_INCSUB 0 marks the decrement button.
        FreqDialogB_SUB.setOnLongClickListener(new View.OnLongClickListener() 
        {
			@Override
			public boolean onLongClick(View arg0) 
			{
				SYNC_INCSUB = 0;
				B_LongPress	= true;
				return false;
			}
		});
        
        // Returning false lets the button still handle the touch itself, which is what lets the
        // long-click listener above fire during a press.
        FreqDialogB_SUB.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch (event.getAction())
				{
				case MotionEvent.ACTION_DOWN:
					FreqDialogB_SUB.setBackgroundResource(R.drawable.setdelay_dialog_sub_press);
					break;				
				case MotionEvent.ACTION_UP:
					// This runs before B_LongPress is cleared, so it still sees the flag as set by
					// a long press.
					XOverFreqLongPressSubFlash();
					FreqDialogB_SUB.setBackgroundResource(R.drawable.setdelay_dialog_sub);
					B_LongPress	= false;
					break;				
				case MotionEvent.ACTION_MOVE:
					FreqDialogB_SUB.setBackgroundResource(R.drawable.setdelay_dialog_sub);
					break;
				// Any other action, such as ACTION_CANCEL, also ends a long press. ACTION_MOVE
				// only restores the background and keeps the flag.
				default:		
					FreqDialogB_SUB.setBackgroundResource(R.drawable.setdelay_dialog_sub);
					B_LongPress	= false;
					break;
				}			
				return false;
			}
		});
        
        // SYNC_INCSUB 1 marks the increment button.
        FreqDialogB_INC.setOnLongClickListener(new View.OnLongClickListener() 
        {			
			@Override
			public boolean onLongClick(View arg0) 
			{
				SYNC_INCSUB = 1;
				B_LongPress	= true;
				return false;
			}
		});
        
        FreqDialogB_INC.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch (event.getAction())
				{
				case MotionEvent.ACTION_DOWN:
					FreqDialogB_INC.setBackgroundResource(R.drawable.setdelay_dialog_inc_press);
					break;				
				case MotionEvent.ACTION_UP:
					XOverFreqLongPressIncFlash();
					FreqDialogB_INC.setBackgroundResource(R.drawable.setdelay_dialog_inc);
					B_LongPress	= false;
					break;				
				case MotionEvent.ACTION_MOVE:
					FreqDialogB_INC.setBackgroundResource(R.drawable.setdelay_dialog_inc);
					break;
				default:		
					FreqDialogB_INC.setBackgroundResource(R.drawable.setdelay_dialog_inc);
					B_LongPress	= false;
					break;
				}			
				return false;
			}
		});
	}
}
