package com.ixlevio.bean;

import com.ixlevio.entity.MessageListResponseData;

/**
 * One message of the message centre (getMessageDetail, the reply's data), as getMessageList lists it.
 */
public class MessageCenterBen extends MessageListResponseData.ListDTO {
}
