/*
 * Base for one repair action, plus runRepairs, which asks the user to confirm the client is closed
 * and then runs the given steps in array order.
 */
package io.repair;

import io.RepairFrame;

import javax.swing.JOptionPane;

public abstract class RepairStep {
	
	public abstract void repair();
	public static void runRepairs(RepairFrame frame, RepairStep[] repairs) {
		int closedClient = JOptionPane.showConfirmDialog(
				frame,
				"Is your SpawnPK client(s) closed?\n" +
				"This repair tool may not work properly if it's still open!");
		// Any answer but Yes, including No, Cancel or closing the dialog, skips every step.
		if(closedClient == JOptionPane.OK_OPTION) {
			for(RepairStep repair : repairs) {
				repair.repair();
			}
			JOptionPane.showMessageDialog(frame, "Repair is complete!\nPlease load your SpawnPK client.");
		} else {
			JOptionPane.showMessageDialog(frame, "Please first close the SpawnPK client!");
		}
	}
	
}
