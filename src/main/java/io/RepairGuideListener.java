/*
 * Click handler for the guide button that opens the URI given at construction through
 * RepairFrame.openBrowser.
 */
package io;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URI;

class RepairGuideListener implements ActionListener {
	
	final URI uri;
	final RepairFrame frame;
	
	RepairGuideListener(RepairFrame owner, URI uri) {
		this.frame = owner;
		this.uri = uri; 
	}

	@Override

	public void actionPerformed(ActionEvent e) {
		RepairFrame.openBrowser(uri);
	}

}
