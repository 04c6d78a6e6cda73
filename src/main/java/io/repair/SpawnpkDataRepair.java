/*
 * Repair step that deletes the folder from Program.getSpawnpkDataPath and everything inside it.
 */
package io.repair;

import io.Program;

import java.io.File;

public class SpawnpkDataRepair extends RepairStep {

	public SpawnpkDataRepair() {}
	
	@Override

	public void repair() {
		Program.deleteRecursively(new File(Program.getSpawnpkDataPath()));
	}

}
