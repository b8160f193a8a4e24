/*
 * Registers the app's custom classes with the IM SDK's AdviceBinder, one class per pointcut: chat
 * page UI and operations, conversation list UI and operations, notifications, and contacts
 * operations. Classes, not instances, are passed to the binder. InitHelper calls initCustom in the
 * main process before LoginHelper initialises the SDK, so these bindings are already registered
 * when SDK setup runs.
 */
package hczx.hospital.patient.app.openim;

import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;

import hczx.hospital.patient.app.view.im.CustomChattingPageOperateion;
import hczx.hospital.patient.app.view.im.CustomChattingPageUI;
import hczx.hospital.patient.app.view.im.CustomConversationListOperation;
import hczx.hospital.patient.app.view.im.CustomConversationListUI;

public class CustomHelper {

	private static String TAG = CustomHelper.class.getSimpleName();

	public static void initCustom() {
		
		
		AdviceBinder.bindAdvice(PointCutEnum.CHATTING_FRAGMENT_UI_POINTCUT,
				CustomChattingPageUI.class);
		AdviceBinder.bindAdvice(PointCutEnum.CHATTING_FRAGMENT_OPERATION_POINTCUT,
				CustomChattingPageOperateion.class);

		AdviceBinder.bindAdvice(PointCutEnum.CONVERSATION_FRAGMENT_UI_POINTCUT,
				CustomConversationListUI.class);

		AdviceBinder
				.bindAdvice(PointCutEnum.CONVERSATION_FRAGMENT_OPERATION_POINTCUT,
						CustomConversationListOperation.class);
		
		AdviceBinder.bindAdvice(PointCutEnum.NOTIFICATION_POINTCUT, NotificationInitHelper.class);
		//通讯录操作定制
		AdviceBinder.bindAdvice(PointCutEnum.CONTACTS_OP_POINTCUT, ContactsOperationCustom.class);
	
	}

}
