// Stand-in for the app's IM module event com.by.im.event.QuitGroupEvent: posted when the user quits a group.
package com.by.im.event;

public class QuitGroupEvent {
}
