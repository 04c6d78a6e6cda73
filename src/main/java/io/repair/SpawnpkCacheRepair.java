/*
 * Repair step that deletes the folder from Program.getSpawnpkPath and everything inside it.
 */
package io.repair;

import io.Program;

import java.io.File;

public class SpawnpkCacheRepair extends RepairStep {
	
	public SpawnpkCacheRepair() {}

	@Override

	public void repair() {
		Program.deleteRecursively(new File(Program.getSpawnpkPath()));
	}

}
