/*
 * Runs deferred game actions on the handler's thread and picks the action by Message.what.
 * Arguments come from static Game fields, not from the Message, so the sender must set those
 * fields before posting. A later change to them before the message is handled is what the action
 * sees.
 */
package com.solsatra.android.ANMP.GloftAMHM;

import android.os.Handler;
import android.os.Message;

final class GameMessageHandler extends Handler {
    final Game game;

    GameMessageHandler(Game game)
    {
        this.game = game;
    }

    @Override
    public final void handleMessage(Message m)
    {
        switch(m.what) {
        case 1:
            // Code 1 is the only path here that sets WB login state 2.
            Game.nativesetWBLoginState(2);
            break;
        case 2:
        	Game.fbLogin_call();
        	break;
        case 3:
        	Game.fbLogout_call();
        	break;
        case 4:
			// Only the literal value "icon" selects postImageonWall, which takes no picture
			// argument; any other value is passed as the picture to PublishDialog_call.
			if ( Game.publishPicture.equals("icon") ) {
				Game.postImageonWall(
						Game.publishName, Game.publishCaption,Game.publishDescription,Game.publishLink);
			}  else {
        	Game.PublishDialog_call(
					Game.publishName, Game.publishCaption,Game.publishDescription,Game.publishPicture,Game.publishLink);
			}

        	break;
        case 5:
        	// The name is applied before the password, both from the pending fields.
        	Game.SetUserName_Real(Game.pendingUserName);
            Game.SetUserPsd_Real(Game.pendingUserPsd);
            break;
        case 7:
        	Game.ShowAlert_real(
    				Game.alertTitle, Game.alertMessage, Game.alertPositiveText,Game.alertNegativeText);
            break;
        case 8:
        	Game.ShowHint_real();
        	break;
        case 9:
        	Game.ShowHintXperiaPlay_real();
        	break;
        case 10:
        	Game.SendFaceBookGraph_call(Game.graphRequest);
        	break;
        case 11:
            Game.wbPublishMessage_call(Game.wbMessage,Game.wbPicture);
            break;
        case 12:
            Game.wbSendQueryUserInfo_call(Game.wbUserId);
            break;
        case 13:
        	if(Game.NetIsEnable() != 0){
        		// game.handler is handed to the requester along with the send call.
        		Game.networkRequester.send(game.handler);
        		break;
        	}
        	// without network this falls through to the error state below
        default:
        	//Others we change the wb statue to error, so if we want to process other case, pls add the case before default
            Game.nativesetWBLoginState(3);
            break;
        }
    }
}
