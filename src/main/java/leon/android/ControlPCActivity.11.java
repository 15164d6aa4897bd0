package leon.android;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import java.text.DecimalFormat;

import leon.android.DataStruct.DataStruct;
import leon.android.chs_blueprint_dsp68sq.R;
import leon.tools.MHS_SeekBar;

@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity {

	private Button B_Stroe,B_Call,B_Del,B_cancle;
    private TextView TV_StoreSel;
    private EditText ET_StoreSel;
    private Dialog StoreDialog,UserGroupDelDialog;
    private View V_StoreDialog;
    private Context mContext;
    private Toast mToast;
	
    public DataStruct RcvDeviceData = new DataStruct();
	
	private int PageViewNum=0;
	
	private int UserGroup=1;
	
	// Group indexes run 1..6, and element 0 is never set.
	private LinearLayout LLY_Store[] = new LinearLayout[7];
	private TextView TV_StoreName[]  = new TextView[7];
	
	
	
	//************************************delay声道列表********************************************************************
    
	private  LinearLayout [] LLY_SetDelay_BG = new LinearLayout [6];//声道顺序。需要和下面扬声器的顺序对应
	private  MHS_SeekBar  [] SB_SetDelay_SeekBar= new MHS_SeekBar  [6];//声道顺序。需要和下面扬声器的顺序对应
	private  Button  [] B_SetDelay_Show= new Button  [15];//声道顺序。需要和下面扬声器的顺序对应
	public   LinearLayout [] LLyout_SetDelay = new LinearLayout [15];//出现多声道时用这个循环，，一定注意对应关系昂
	private int DelayUnit=2;//1.厘米 2.毫秒 3.英寸
	public  int [] SoundDelayField = new int[50];
	private int OutputChannelSel=0;
	private int[] ChannelNumBuf = new int[12];
	
	private boolean bool_Encryption;
	
	
	

	//===========================【DelaySet】===========================

	//****************界面刷新
	private void FlashDelaySeekBarShow() 
	{
		int initDataCnt = 0;
		if (DataStruct.DELAY_SENDREC_COS==1)
		{
			// 每个声道的延时占两个字节，低字节在前
			RcvDeviceData.OUT_CH[0].delay = SoundDelayField[initDataCnt++];
			// Each channel takes two entries, low byte first. For example, entries 44 and 1 give
			// 44 + 1*256 = 300; only the named-speaker, non-encrypted display path later clamps
			// this to 259.
			RcvDeviceData.OUT_CH[0].delay += SoundDelayField[initDataCnt++] * 256;
			RcvDeviceData.OUT_CH[1].delay = SoundDelayField[initDataCnt++];
			RcvDeviceData.OUT_CH[1].delay += SoundDelayField[initDataCnt++] * 256;
			RcvDeviceData.OUT_CH[2].delay= SoundDelayField[initDataCnt++];
			RcvDeviceData.OUT_CH[2].delay += SoundDelayField[initDataCnt++] * 256;
			RcvDeviceData.OUT_CH[3].delay = SoundDelayField[initDataCnt++];
			RcvDeviceData.OUT_CH[3].delay += SoundDelayField[initDataCnt++] * 256;
			RcvDeviceData.OUT_CH[4].delay = SoundDelayField[initDataCnt++];
			RcvDeviceData.OUT_CH[4].delay += SoundDelayField[initDataCnt++] * 256;
			RcvDeviceData.OUT_CH[5].delay = SoundDelayField[initDataCnt++];
			RcvDeviceData.OUT_CH[5].delay += SoundDelayField[initDataCnt++] * 256;
		}
		
		//***************************延时数字显示
		UnitDelayTimeShow();
		
		//***************************延时单位
		SetDelayUnit();
	}
	
	
	//音箱延时显示
	void UnitDelayTimeShow()
	{
		if (DataStruct.B_SETOUT_NAME)
		{
			FlashDelaySpeaker();
			//***************************延时数字显示
			if (bool_Encryption)
			{
				for (int i=0;i<6;i++)
				{//这里应该是6，指的是最多只有6个声道在动，
					// In encrypted mode every slot shows the converted value of 0, not the device
					// delay.
					B_SetDelay_Show[GetDelayId(ChannelNumBuf[i])].setText(String.valueOf(ChannelShowDelay(0)));
				}
			}
			else if (!bool_Encryption)
			{
				for (int i=0;i<6;i++)
				{
					// Caps the delay at 259, the same upper bound DelayInc enforces.
					if (RcvDeviceData.OUT_CH[i].delay>259)
					{
						RcvDeviceData.OUT_CH[i].delay=259;
					}
					if (ChannelNumBuf[i]!=0)
					{//这里应该是6，指的是最多只有6个声道在动，
						B_SetDelay_Show[GetDelayId(ChannelNumBuf[i])].setText(String.valueOf(ChannelShowDelay(RcvDeviceData.OUT_CH[i].delay)));
					}
				}
			}
		}
		else
		{
			for (int i=0;i<6;i++)
			{//这里应该是6，指的是最多只有6个声道在动，
				// Without named speakers, channels 0..5 index the seek bars and buttons directly,
				// with no GetDelayId mapping.
				SB_SetDelay_SeekBar[i].setProgress(RcvDeviceData.OUT_CH[i].delay);
				// A DelayUnit outside 1..3 leaves the button text unchanged.
				switch (DelayUnit) {
				case 1://厘米
					B_SetDelay_Show[i].setText(String.valueOf(CountDelayCM(RcvDeviceData.OUT_CH[i].delay)));
					break;
				case 2://毫秒
					B_SetDelay_Show[i].setText(String.valueOf(CountDelayMs(RcvDeviceData.OUT_CH[i].delay)));
					break;
				case 3://英寸
					B_SetDelay_Show[i].setText(String.valueOf(CountDelayInch(RcvDeviceData.OUT_CH[i].delay)));
					break;
				}// end switch
			}
		}
		
	}
	// 延时转换*************** ************************************
	private String ChannelShowDelay(int timedelay)
	{
		String delaytimes=new String();
		// A unit outside 1..3 returns an empty string.
		switch (DelayUnit) {
		case 1://厘米
			delaytimes=CountDelayCM(timedelay);
			break;
		case 2://毫秒
			delaytimes=CountDelayMs(timedelay);
			break;
		case 3://英寸
			delaytimes=CountDelayInch(timedelay);
			break;
		}// end switch
		return delaytimes;
	}
	
	/*

	delay time(ms)=data/48

	sound speed=0.6*t+331(m/s) (t is temperature)

	*********/
	//延时转换*************** ************************************
	private String CountDelayCM(int num)
	{
		String delaytime=new String();
		DecimalFormat decimalFormat=new  DecimalFormat("0");
		float Time=(float)(num/48.0);//单位为毫秒
		
		// The speed of sound is taken at a fixed 25 °C: 0.6*25+331 = 346 m/s. Delay data of 48 is
		// 1 ms, which gives 34.6 cm.
		float LMT=(float) ((0.6*25+331)/1000*Time)*100;//单位为厘米
		
		// The value is scaled by 10 so the tenths digit can round half up. For example, 34.6 cm
		// gives 346, whose last digit is 6, so the result is 35.
		int fr=(int) (LMT*10);
		int ri;
		if((fr%10)>=5)
		{
			ri=fr/10;
			ri+=1;
		}
		else
		{
			ri=fr/10;
		}
		
		delaytime = decimalFormat.format(ri);
		return delaytime;
	}
	//延时转换*************** ************************************
	private String CountDelayMs(int num)
	{
		String delaytime=new String();
		DecimalFormat decimalFormat=new  DecimalFormat("0.000");
		// This is ten-thousandths of a millisecond, rounded to thousandths. For example, 1 gives
		// 208 and then 21, shown as "0.021"; 259 gives 53958 and then 5396, shown as "5.396".
		// Integer math stays far from overflow within 0..259.
		int fr=num*10000/48;
		int ri;
		if((fr%10)>=5)
		{
			ri=fr/10;
			ri+=1;
		}
		else
		{
			ri=fr/10;
		}
		
		delaytime = decimalFormat.format((double)ri/1000);
		return delaytime;
	}
	//延时转换*************** ************************************
	private String CountDelayInch(int num)
	{
		String delaytime=new String();
		DecimalFormat decimalFormat=new  DecimalFormat("0");
		float Time=(float)(num/48.0);//单位为毫秒
		float LMT=(float) ((0.6*25+331)/1000*Time);//单位为米
		// Metres to inches via feet. Data of 48 gives 0.346 m, which is about 13.6 in, rounded to
		// 14.
		float LFT=(float) (LMT*3.2808*12);//单位为英寸
		
		int fr=(int)(LFT*10);
		int ri;
		if((fr%10)>=5)
		{
			ri=fr/10;
			ri+=1;
		}
		else
		{
			ri=fr/10;
		}
		
		delaytime = decimalFormat.format(ri);
		return delaytime;
	}
	
	//延时设置通道选择显示
	private void FlashSetDelayChannelSel()
	{
		// The selection highlight exists only in seek-bar mode.
		if (!DataStruct.B_SETOUT_NAME)
		{
			for (int i=0;i<6;i++)
	        {
	        	LLY_SetDelay_BG[i].setBackgroundResource(R.drawable.layoutc_delay_normal);
	        }
	        LLY_SetDelay_BG[OutputChannelSel].setBackgroundResource(R.drawable.layoutc_delay_press);
		}
	}
	
	void DelaySub()
	{
		PageViewNum=242;
		
		// The delay is kept within 0..259.
		RcvDeviceData.OUT_CH[OutputChannelSel].delay--;
		if (RcvDeviceData.OUT_CH[OutputChannelSel].delay<0)
		{
			RcvDeviceData.OUT_CH[OutputChannelSel].delay=0;
		}
		
		if (DataStruct.B_SETOUT_NAME)
		{//如果设置了单个音箱的延时
			// In named-speaker mode only the mapped button is updated; the seek bars are not used.
			B_SetDelay_Show[GetDelayId(ChannelNumBuf[OutputChannelSel])].setText(String.valueOf(ChannelShowDelay(RcvDeviceData.OUT_CH[OutputChannelSel].delay)));
		}
		else
		{
			B_SetDelay_Show[OutputChannelSel].setText(String.valueOf(ChannelShowDelay(RcvDeviceData.OUT_CH[OutputChannelSel].delay)));
			SB_SetDelay_SeekBar[OutputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].delay);
		}
		
	}
	
	void DelayInc()
	{
		PageViewNum=242;
		RcvDeviceData.OUT_CH[OutputChannelSel].delay++;
		if (RcvDeviceData.OUT_CH[OutputChannelSel].delay>259)
		{
			RcvDeviceData.OUT_CH[OutputChannelSel].delay=259;
		}
		
		if (DataStruct.B_SETOUT_NAME)
		{//如果设置了单个音箱的延时
			B_SetDelay_Show[GetDelayId(ChannelNumBuf[OutputChannelSel])].setText(String.valueOf(ChannelShowDelay(RcvDeviceData.OUT_CH[OutputChannelSel].delay)));
		}
		else
		{
			B_SetDelay_Show[OutputChannelSel].setText(String.valueOf(ChannelShowDelay(RcvDeviceData.OUT_CH[OutputChannelSel].delay)));
			SB_SetDelay_SeekBar[OutputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].delay);
		}
		
	}

	//用户列表部分*************************************************************************************************************
	
	void EnterStoreDialog()
	{
		StoreDialog.show();
		
		for (int i=1;i<=6;i++)
		{
			// The row label always passes 15 characters of the stored name, whatever terminator it
			// holds.
			TV_StoreName[i].setText(RcvDeviceData.UserGroup[i],0,15);
		}
		for (int i=1;i<7;i++)
		{
			LLY_Store[i].setBackgroundResource(R.color.color_dialog);
		}
		// Opening the dialog always reselects group 1.
		UserGroup=1;
		LLY_Store[UserGroup].setBackgroundResource(R.color.color_dialog_sel);
		TV_StoreSel.setText(getResources().getString(R.string.UserName)+String.valueOf(UserGroup));
		int cnt=0;
		// The edit field gets the name up to its first '\0', capped at 13 characters.
		while(cnt<13)
		{
			if ( (RcvDeviceData.UserGroup[UserGroup][cnt])=='\0')
			{
				break;
			}
			cnt++;
		}
		ET_StoreSel.setText(RcvDeviceData.UserGroup[UserGroup], 0, cnt);
	}
	
	void initStoreDialog()
	{
		StoreDialog = new Dialog(this);
		
		LayoutInflater inflaterStoreDialog = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		V_StoreDialog = inflaterStoreDialog.inflate(
				R.layout.user_group_dialog,
				(ViewGroup) findViewById(R.id.id_llyout_user_group_dialog));
		StoreDialog.setContentView(V_StoreDialog);
		StoreDialog.setTitle(R.string.Store);
		
		LLY_Store[1]=(LinearLayout)V_StoreDialog.findViewById(R.id.id_llyout_Group1);
		LLY_Store[2]=(LinearLayout)V_StoreDialog.findViewById(R.id.id_llyout_Group2);
		LLY_Store[3]=(LinearLayout)V_StoreDialog.findViewById(R.id.id_llyout_Group3);
		LLY_Store[4]=(LinearLayout)V_StoreDialog.findViewById(R.id.id_llyout_Group4);
		LLY_Store[5]=(LinearLayout)V_StoreDialog.findViewById(R.id.id_llyout_Group5);
		LLY_Store[6]=(LinearLayout)V_StoreDialog.findViewById(R.id.id_llyout_Group6);

		TV_StoreName[1]=(TextView)V_StoreDialog.findViewById(R.id.id_tv_Group1);
		TV_StoreName[2]=(TextView)V_StoreDialog.findViewById(R.id.id_tv_Group2);
		TV_StoreName[3]=(TextView)V_StoreDialog.findViewById(R.id.id_tv_Group3);
		TV_StoreName[4]=(TextView)V_StoreDialog.findViewById(R.id.id_tv_Group4);
		TV_StoreName[5]=(TextView)V_StoreDialog.findViewById(R.id.id_tv_Group5);
		TV_StoreName[6]=(TextView)V_StoreDialog.findViewById(R.id.id_tv_Group6);
		
		TV_StoreSel=(TextView)V_StoreDialog.findViewById(R.id.id_b_tv_group_sel);
		ET_StoreSel=(EditText)V_StoreDialog.findViewById(R.id.id_et_groupname_edit);
		
		B_Stroe =(Button)V_StoreDialog.findViewById(R.id.id_b_group_store);
		B_Call =(Button)V_StoreDialog.findViewById(R.id.id_b_group_call);
		B_Del =(Button)V_StoreDialog.findViewById(R.id.id_b_group_del);
		B_cancle =(Button)V_StoreDialog.findViewById(R.id.id_b_group_cancle);

		for (int i=1;i<7;i++)
		{
			LLY_Store[i].setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					// One listener serves all six rows, identified by view id; if no id matches,
					// UserGroup keeps its previous value.
					for (int i=1;i<7;i++)
					{
						if (view.getId()==LLY_Store[i].getId())
						{
							UserGroup=i;
							break;
						}
					}
					for (int i=1;i<7;i++)
					{
						LLY_Store[i].setBackgroundResource(R.color.color_dialog);
					}
					LLY_Store[UserGroup].setBackgroundResource(R.color.color_dialog_sel);

					TV_StoreSel.setText(getResources().getString(R.string.UserName)+String.valueOf(UserGroup));
					int cnt=0;
					while(cnt<13)
					{
						if ( (RcvDeviceData.UserGroup[UserGroup][cnt])=='\0')
						{
							break;
						}
						cnt++;
					}
					ET_StoreSel.setText(RcvDeviceData.UserGroup[UserGroup], 0, cnt);
					
				}
			});
		}
		
		
		
		
		B_Stroe.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (CheckGroupName(1))
				{
					// The row label is updated before the save request is issued.
					TV_StoreName[UserGroup].setText(ET_StoreSel.getText().toString());
					SaveGroupData(UserGroup,getResources().getString(R.string.Saving),2);
				}
				else
				{
					// A single Toast is reused so repeated taps replace its text instead of
					// queueing new toasts.
					if (mToast!=null)
					{
						mToast.setText(R.string.SetGroupName);
					}
					else
					{
						mToast=Toast.makeText(mContext, R.string.SetGroupName, Toast.LENGTH_LONG);
					}
					mToast.show();
				}
			}
		});
		
		
		B_Call.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				ReadGroupData();
			}
		});
		
		
		B_Del.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				UserGroupDelDialog.show();
			}
		});
		
		
		B_cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				StoreDialog.cancel();
			}
		});
	}
	
	
// 把声道名称编号映射到延时显示控件的下标
private int GetDelayId(int ChannelNameId)
{
	int ChannelNameReturnId=0;
	// Maps channel name numbers 1..24 onto the 15 delay controls. Several names share one control,
	// and 0 or any unknown number falls back to control 0.
	switch (ChannelNameId) {
	case 1:
		ChannelNameReturnId=0;
		break;
	case 2:case 4:case 5:case 6:
		ChannelNameReturnId=1;
		break;
	case 3:
		ChannelNameReturnId=2;
		break;
	case 7:
		ChannelNameReturnId=3;
		break;		
	case 8:case 10:case 11:case 12:
		ChannelNameReturnId=4;
		break;
	case 9:
		ChannelNameReturnId=5;
		break;
	case 13:
		ChannelNameReturnId=6;
		break;
	case 14:case 15:
		ChannelNameReturnId=7;
		break;
	case 16:
		ChannelNameReturnId=8;
		break;
	case 17:case 18:
		ChannelNameReturnId=9;
		break;
	case 19:
		ChannelNameReturnId=10;
		break;
	case 20:case 21:
		ChannelNameReturnId=11;
		break;
	case 22:
		ChannelNameReturnId=12;
		break;
	case 23:
		ChannelNameReturnId=13;
		break;
	case 24:
		ChannelNameReturnId=14;
		break;
	}
	return ChannelNameReturnId;
}


void FlashDelaySpeaker()
{
	// Everything is hidden first, so only slots used by a nonzero entry among the first six
	// channels remain shown.
	HideAllDelaySpeaker();
	for (int i=0;i<6;i++)
	{
		if (ChannelNumBuf[i]!=0)
		{
			LLyout_SetDelay[GetDelayId(ChannelNumBuf[i])].setVisibility(View.VISIBLE);
		}
	}
}


void HideAllDelaySpeaker()
{
	for (int i=0;i<15;i++)
	{
		// INVISIBLE keeps each hidden row's layout space.
		LLyout_SetDelay[i].setVisibility(View.INVISIBLE);
	}
}
  
}
