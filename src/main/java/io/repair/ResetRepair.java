package io.repair;

import io.Program;

public class ResetRepair extends RepairStep {

	public ResetRepair() {}

	@Override

	public void repair() {
		// Leaves the folders as a fresh install has them: the path getters create any that
		// an earlier step deleted.
		Program.getSpawnpkPath();
		Program.getSpawnpkDataPath();
	}

}
