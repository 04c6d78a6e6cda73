/*
 * Maps the chosen symptom to a list of repair steps and hands that list to RepairStep.runRepairs.
 */
package io;

import io.repair.ResetRepair;
import io.repair.RepairStep;
import io.repair.SpawnpkCacheRepair;
import io.repair.SpawnpkDataRepair;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButton;

class StartRepairListener implements ActionListener {

	final JRadioButton otherButton;
	final RepairFrame frame;
	final RepairFrame owner;

	StartRepairListener(RepairFrame owner, JRadioButton otherButton, RepairFrame frame) {
		this.owner = owner;
		this.otherButton = otherButton;
		this.frame = frame;
	}

	@Override

	public void actionPerformed(ActionEvent e) {
		// Choosing Other also deletes the data folder, between the cache step and ResetRepair;
		// every other option runs only the cache step and ResetRepair.
		if(otherButton.isSelected()) {
			RepairStep.runRepairs(frame, new RepairStep[] { new SpawnpkCacheRepair(), new SpawnpkDataRepair(), new ResetRepair()});
		} else {
			RepairStep.runRepairs(frame, new RepairStep[] { new SpawnpkCacheRepair(), new ResetRepair()});
		}
	}

}
