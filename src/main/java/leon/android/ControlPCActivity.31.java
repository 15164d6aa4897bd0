package leon.android;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;
import java.net.Socket;
import leon.android.DataStruct.DataStruct_Init;
import leon.android.chs_blueprint_dsp68sq.R;

// This file is an excerpt of the class ControlPCActivity. It holds the encryption setup and
// dialog handling, wiring the encryption buttons, password entry and clean-up actions.
// Members used here but declared elsewhere in the class:
//   public void InitActivityMenu()
//   public void SaveGroupData(int UserID, String showmsg, int SetNameFrom)
//   public void FillRecDataStruct(int DataStruchID, int ChannelID, int[] initData, boolean ReadFromeBT)
//   public void ComparedToSendData(boolean uptodevice)
@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity{
	private Button B_Encryption;
	//Encryption
	public boolean U0SynDataSucessFlg = false;
	private Context mContext;
	private Toast mToast;
	private Socket mSocketClient = null;
	private boolean isConnecting = false;

	private View V_Set_Encryption_Dialog,V_Set_EncryptionClean_Dialog;
	private Button B_Encrypt_OK,B_Encrypt_Cancle,B_Encrypt_Clean,B_Encrypt_CleanCancle,B_EncryptClean;
	private EditText ET_Encryption;
	private byte []Encryption_PasswordBuf;
	private boolean bool_PasswordCorrect,bool_Encryption;
	private Button []B_ItemEncryption;
	private int item;
    // Builds the password dialog and the clean-confirmation dialog, then wires every encryption
    // button. B_Encryption, the three B_ItemEncryption buttons and Encryption_PasswordBuf must
    // already be set, or the calls below throw.
    void AddEncryptionListener() {
    	
		final Dialog Set_Encryption_Dialog = new Dialog(this);
    	LayoutInflater inflaterSet_EncryptionDialog = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
		
		V_Set_Encryption_Dialog = inflaterSet_EncryptionDialog.inflate(R.layout.set_encryption_dialog,(ViewGroup)findViewById(R.id.id_llyout_dialog_set_encryption));
		Set_Encryption_Dialog.setContentView(V_Set_Encryption_Dialog);
		Set_Encryption_Dialog.setTitle(R.string.SetEncryption);                        //Encryption
		
		B_Encrypt_OK = (Button)V_Set_Encryption_Dialog.findViewById(R.id.id_b_encryption_ok);
		B_Encrypt_Cancle = (Button)V_Set_Encryption_Dialog.findViewById(R.id.id_b_encryption_cancle);
		B_EncryptClean = (Button)V_Set_Encryption_Dialog.findViewById(R.id.id_b_encryption_dclean);
		ET_Encryption = (EditText)V_Set_Encryption_Dialog.findViewById(R.id.id_et_set_encryption);
		
		final Dialog Set_EncryptionClean_Dialog = new Dialog(this);
    	LayoutInflater inflaterSet_EncryptionCleanDialog = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
		
		V_Set_EncryptionClean_Dialog = inflaterSet_EncryptionCleanDialog.inflate(R.layout.set_encryption_clean_dialog,(ViewGroup)findViewById(R.id.id_llyout_dialog_set_encryption_clean));
		Set_EncryptionClean_Dialog.setContentView(V_Set_EncryptionClean_Dialog);
		Set_EncryptionClean_Dialog.setTitle(R.string.SetEncryptionClean);
		
		B_Encrypt_Clean = (Button)V_Set_EncryptionClean_Dialog.findViewById(R.id.id_b_encryption_clean);
		B_Encrypt_CleanCancle = (Button)V_Set_EncryptionClean_Dialog.findViewById(R.id.id_b_encryption_clean_cancle);
        
		B_Encryption.setOnTouchListener(new View.OnTouchListener() {		//button 
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					B_Encryption.setTextColor(getResources().getColor(R.color.text_color_hightset_press));
					B_Encryption.setBackgroundResource(R.drawable.btn_highset_press);
					break;
				case MotionEvent.ACTION_UP:
					B_Encryption.setTextColor(getResources().getColor(R.color.text_color_hightset_normal));
					B_Encryption.setBackgroundResource(R.drawable.btn_highset_normal);
					
                    // Every action needs a finished data sync plus a link: a connected socket, or
                    // a Bluetooth status of 4. Otherwise only the offline toast is shown.
                    if(U0SynDataSucessFlg && (isConnecting&&mSocketClient != null || Mediator.getInstance().getBtConnectStatus() == 4)) {
                    	// While encryption is on, the main button shows the clean option and the
                    	// deciphering title. The item buttons hide the clean option.
                    	if(bool_Encryption){
            				B_EncryptClean.setVisibility(View.VISIBLE);
            				Set_Encryption_Dialog.setTitle(R.string.Deciphering);
                    	}else if(!bool_Encryption){
            				Set_Encryption_Dialog.setTitle(R.string.SetEncryption);
                    	}
    						Set_Encryption_Dialog.show();
    						// The field is cleared each time the dialog opens, so an earlier entry
    						// is never resubmitted.
    						ET_Encryption.setText("");
    						// Keeps the soft keyboard open, since the dialog is only for typed
    						// input.
    						Set_Encryption_Dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    						
                    } else {
    					// One toast is reused, so repeated messages replace the text instead of
    					// queueing more toasts.
    					if(mToast !=null){
    						mToast.setText(R.string.off_line_mode);
    					}else{
    						mToast =Toast.makeText(mContext, R.string.off_line_mode, Toast.LENGTH_LONG);
    					}
						mToast.show();
                    }
					break;
				// Dragging keeps the pressed look. Any other action, such as a cancelled gesture,
				// restores the normal look.
				case MotionEvent.ACTION_MOVE:
					B_Encryption.setTextColor(getResources().getColor(R.color.text_color_hightset_press));
					B_Encryption.setBackgroundResource(R.drawable.btn_highset_press);
					break;
				default:
					B_Encryption.setBackgroundResource(R.drawable.btn_highset_normal);
					B_Encryption.setTextColor(getResources().getColor(R.color.text_color_hightset_normal));
					break;
				}
				
				// Returning false leaves the event unconsumed, so the button's normal click
				// handling still runs.
				return false;			
			}
		});
		// All three item buttons share this logic. The clicked one is found by matching view ids,
		// and its index 0 to 2 is stored in item.
		for(int i=0;i<3;i++){
			B_ItemEncryption[i].setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
						for(int i=0;i<3;i++){
							if(view.getId()==B_ItemEncryption[i].getId()){
								item = i;
								break;
							}
						}
						if(U0SynDataSucessFlg && (isConnecting&&mSocketClient != null || Mediator.getInstance().getBtConnectStatus() == 4)){
		            		if(bool_Encryption){
		        				Set_Encryption_Dialog.setTitle(R.string.SetDeciphering);         
		            		}else if(!bool_Encryption){
		        				Set_Encryption_Dialog.setTitle(R.string.SetEncryption);                          
		            		}
							
    						Set_Encryption_Dialog.show();
    						B_EncryptClean.setVisibility(View.INVISIBLE);
    						ET_Encryption.setText("");
    						Set_Encryption_Dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
						}else{
	    					if(mToast !=null){
	    						mToast.setText(R.string.off_line_mode);
	    					}else{
	    						mToast =Toast.makeText(mContext, R.string.off_line_mode, Toast.LENGTH_LONG);
	    					}
							mToast.show();
						}
					
				}
			});
		}
		B_EncryptClean.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// The entry dialog is closed before the confirmation opens, so only one dialog is
				// on screen.
				Set_Encryption_Dialog.cancel();
				Set_EncryptionClean_Dialog.show();
			}
		});
		B_Encrypt_Clean.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if(U0SynDataSucessFlg && (isConnecting&&mSocketClient != null ||Mediator.getInstance().getBtConnectStatus() == 4)){
					// Clearing needs no password. It turns encryption off and resets outputs 0 to
					// 5 of structure 4 to their init data, not to data read over Bluetooth.
					bool_Encryption = false;
					Set_EncryptionClean_Dialog.cancel();
					FillRecDataStruct(4, 0, DataStruct_Init.Output1_init_data,false);
					FillRecDataStruct(4, 1, DataStruct_Init.Output2_init_data,false);
					FillRecDataStruct(4, 2, DataStruct_Init.Output3_init_data,false);
					FillRecDataStruct(4, 3, DataStruct_Init.Output4_init_data,false);
					FillRecDataStruct(4, 4, DataStruct_Init.Output5_init_data,false);
					FillRecDataStruct(4, 5, DataStruct_Init.Output6_init_data,false);
					// The device is sent the reset data before the group is saved and the menu is
					// rebuilt.
					ComparedToSendData(false);
        			SaveGroupData(0, getResources().getString(R.string.EncryptionSave),0);         
        			
			        InitActivityMenu();
				}else{
					if(mToast !=null){
						mToast.setText(R.string.off_line_mode);
					}else{
						mToast =Toast.makeText(mContext, R.string.off_line_mode, Toast.LENGTH_LONG);
					}
					mToast.show();
				}
			}
		});
		B_Encrypt_CleanCancle.setOnClickListener(new View.OnClickListener() {		//cancle			
			public void onClick(View view) {
				Set_EncryptionClean_Dialog.cancel();
			}
		});
		B_Encrypt_OK.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if(U0SynDataSucessFlg && (isConnecting&&mSocketClient != null ||Mediator.getInstance().getBtConnectStatus() == 4)){
					// Only an entry of exactly 6 characters is checked. Any other length gives the
					// incorrect-password toast and changes nothing.
					if(ET_Encryption.getText().length() == 6){
						String passwd = ET_Encryption.getText().toString();
						byte []pwd = passwd.getBytes();
						// When encryption is on, the entry must match the stored password to turn
						// it off. When it is off, the entry becomes the new password.
						if(bool_Encryption){
							bool_PasswordCorrect = true;
							// Every byte is compared. One mismatch is enough to reject the entry.
							for(int i=0; i<pwd.length; i++){
								if(Encryption_PasswordBuf[i] != pwd[i]){
									bool_PasswordCorrect = false;
								}
							}
							if(bool_PasswordCorrect){
								Set_Encryption_Dialog.cancel();
								bool_Encryption = false;
								B_Encryption.setText(getResources().getString(R.string.Encryption));
								for(int i=0;i<3;i++){
									B_ItemEncryption[i].setVisibility(View.GONE);
								}
			        			InitActivityMenu();
			        			SaveGroupData(0, getResources().getString(R.string.EncryptionSave),0);         //保存项目文件
							}else{
		    					if(mToast !=null){
		    						mToast.setText(R.string.PasswordIncorrect);
		    					}else{
		    						mToast =Toast.makeText(mContext, R.string.PasswordIncorrect, Toast.LENGTH_LONG);
		    					}
								mToast.show();
							}
						}else if(!bool_Encryption){
							Set_Encryption_Dialog.cancel();
							// Copies as many bytes as the stored buffer holds from the new entry.
							for(int i=0; i<Encryption_PasswordBuf.length; i++){
								Encryption_PasswordBuf[i] = pwd[i];
							}
							// The flag, the button text and the item buttons' visibility change
							// together. The menu rebuild and the save both see the new state.
							bool_Encryption = true;
							B_Encryption.setText(getResources().getString(R.string.Deciphering));
							for(int i=0;i<3;i++){
								B_ItemEncryption[i].setVisibility(View.VISIBLE);
							}
							InitActivityMenu();
			        	    SaveGroupData(0, getResources().getString(R.string.EncryptionSave),0);
						}
					}else{
    					if(mToast !=null){
    						mToast.setText(R.string.PasswordIncorrect);
    					}else{
    						mToast =Toast.makeText(mContext, R.string.PasswordIncorrect, Toast.LENGTH_LONG);
    					}
						mToast.show();
					}
				}else{
					if(mToast !=null){
						mToast.setText(R.string.off_line_mode);
					}else{
						mToast =Toast.makeText(mContext, R.string.off_line_mode, Toast.LENGTH_LONG);
					}
					mToast.show();
				}
			}
		});
		B_Encrypt_Cancle.setOnClickListener(new View.OnClickListener() {		//cancle			
			public void onClick(View view) {
				Set_Encryption_Dialog.cancel();
			}
		});
		//cancle
		Set_Encryption_Dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface arg0) {


			}
			}
		);
		Set_Encryption_Dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface arg0) {


			}
			}
		);

	}
	

}
