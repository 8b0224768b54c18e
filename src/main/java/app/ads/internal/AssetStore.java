/*
 * Installs a bundle delivered in an Envelope and keeps metadata for the current and previous
 * install. saveBundle writes the payload and extra bytes into a freshly cleared staging directory
 * and validates them. It then moves them into a directory named after the app's version code. It
 * records the header as an encoded TimingInfo under a primary preference key, moving the old
 * record to a secondary key when the label changes, and finally deletes every label folder except
 * those two. readBundleInfo and loadCurrent only return records whose files exist. Keys and
 * directories include the version code, so records saved under another version code are not read.
 */
package app.ads.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import app.availability.util.ByteEncoding;
import obfuse.NPStringFog;

public final class AssetStore
{

	public final SharedPreferences prefs;
	public final File tempDir;
	public final File storageDir;
	/**
	 * Supplies the version code used in both the versioned directory name and the preference keys.
	 */
	public final ArchType idProvider;

	public AssetStore(Context context, ArchType versionCodeHelper) {
		prefs = context.getSharedPreferences(NPStringFog.decode(""), Context.MODE_PRIVATE);

		File cachedirFile = context.getDir(NPStringFog.decode(""), 0);
		FileUtil.prepareDirectory(cachedirFile, false);
		tempDir = cachedirFile;

		File storedirFile = context.getDir(NPStringFog.decode(""), 0);
		FileUtil.prepareDirectory(storedirFile, true);
		storageDir = storedirFile;

		idProvider = versionCodeHelper;
	}


	/**
	 * Serializes the metadata to bytes and encodes them as a string so it fits in a
	 * SharedPreferences value.
	 */
	public static String encodeToken(TimingInfo timingInfo){
		return ByteEncoding.encode(timingInfo.toData().toByteArray());
	}


	public final boolean saveBundle(Envelope envelope, FileValidator validator) {
		String labelId = envelope.getHeader().getLabel();

		byte[] config = envelope.getPayload().toByteArray();
		byte[] helperConfig = envelope.getExtra().toByteArray();
		// An empty label or missing extra bytes rejects the envelope before anything on disk is
		// touched.
		if (TextUtils.isEmpty(labelId) || helperConfig == null || helperConfig.length == 0) {
			return false;
		}
		// The staging directory is wiped on every save, so only this envelope's files are present.
		FileUtil.deleteRecursively(storageDir);
		storageDir.mkdirs();
		FileUtil.getLabelDir(labelId, storageDir).mkdirs();

		File configid = FileUtil.getLabelFile(labelId, NPStringFog.decode(""), storageDir);
		// The payload is optional: an empty or null payload is skipped, and only a failed write
		// aborts.
		if (config != null && config.length > 0 && !FileUtil.writeBytes(configid, config)) {
			return false;
		}
		File helperid = FileUtil.getLabelFile(labelId, NPStringFog.decode(""), storageDir);
		if (!FileUtil.writeBytes(helperid, helperConfig)) {
			return false;
		}

		File file1 = FileUtil.getLabelFile(envelope.getHeader().getLabel(), NPStringFog.decode(""), storageDir);
		if (file1.exists()) {
			// With a null validator the check is skipped; a failed check returns false before
			// anything is moved.
			if (validator != null && !validator.isValid(file1)) {
				return false;
			}
		}

		boolean retcode = false;
		String des_labelId = envelope.getHeader().getLabel();
		if (!TextUtils.isEmpty(des_labelId)) {
			File src_config = FileUtil.getLabelFile(des_labelId, NPStringFog.decode(""), storageDir);
			File src_configHelper = FileUtil.getLabelFile(des_labelId, NPStringFog.decode(""), storageDir);
			File des_config = FileUtil.getLabelFile(des_labelId, NPStringFog.decode(""), getVersionDir());
			File des_configHelper = FileUtil.getLabelFile(des_labelId, NPStringFog.decode(""), getVersionDir());

			// Succeeds only if the extra file is moved and the payload file is either absent or
			// moved too. If this fails, retcode stays false but the pruning below still runs.
			if ((!src_config.exists() || src_config.renameTo(des_config)) && src_configHelper.exists() && src_configHelper.renameTo(des_configHelper)) {
				TimingInfoBuilder backup = TimingInfo.newBuilder();
				backup.setLabel(envelope.getHeader().getLabel());
				backup.setCaption(envelope.getHeader().getCaption());
				backup.setArch(envelope.getHeader().getArch());
				backup.setVersionCode(envelope.getHeader().getVersionCode());
				backup.setCompatibleProfile(envelope.getHeader().getCompatibleProfile());

				TimingInfo bundleInfo = (TimingInfo) backup.build();

				TimingInfo Old_bundleInfo = readBundleInfo(1);

				SharedPreferences.Editor editor = prefs.edit();

				// The old primary is demoted only when its label differs. Example: primary A, save
				// B gives secondary A and primary B; saving B again leaves secondary A in place.
				if (Old_bundleInfo != null && !bundleInfo.getLabel().equals(Old_bundleInfo.getLabel())) {
					editor.putString(secondaryKey(), encodeToken(Old_bundleInfo));
				}

				editor.putString(primaryKey(), encodeToken(bundleInfo));

				// commit writes synchronously, so true is returned only once both keys are
				// persisted.
				if (editor.commit()) {
					retcode = true;
				}
			}
		}


		// Labels are kept only if readBundleInfo returns a record, which needs their files on
		// disk; any other folder in the version directory is deleted.
		Set<String> keepLabelSet = new HashSet<>();
		TimingInfo Old_bundleInfo = readBundleInfo(1);
		if (Old_bundleInfo != null) {
			keepLabelSet.add(Old_bundleInfo.getLabel());
		}
		TimingInfo New_bundleInfo = readBundleInfo(2);
		if (New_bundleInfo != null) {
			keepLabelSet.add(New_bundleInfo.getLabel());
		}
		for (File versionedDir : getVersionDir().listFiles()) {
			String label = versionedDir.getName();
			if (!keepLabelSet.contains(label)) {
				FileUtil.deleteRecursively(FileUtil.getLabelDir(label, getVersionDir()));
			}
		}


		return retcode;
	}


	public final StoredBundle loadCurrent(int type) {
		TimingInfo bundleInfo = readBundleInfo(1);
		if (bundleInfo == null) {
			return null;
		}
		String labelId = bundleInfo.getLabel();

		// Falls back to a second file name when the first is absent, matching the check in
		// readBundleInfo.
		File file1 = FileUtil.getLabelFile(labelId, NPStringFog.decode(""), getVersionDir());
		if (!file1.exists()) {
			file1 = FileUtil.getLabelFile(labelId, NPStringFog.decode(""), getVersionDir());
		}

		File config = FileUtil.getLabelFile(labelId, NPStringFog.decode(""), getVersionDir());
		File helperConfig = FileUtil.getLabelFile(labelId, NPStringFog.decode(""), getVersionDir());

		return new StoredBundle(bundleInfo, file1, helperConfig, config);
	}


	public final TimingInfo readBundleInfo(int type) {
		// Type 1 reads the primary key; any other value reads the secondary key.
		String bundleBytes = type == 1 ? prefs.getString(primaryKey(), null) : prefs.getString(secondaryKey(), null);
		if (!TextUtils.isEmpty(bundleBytes)) {
			TimingInfo bundleInfo;
			try {
				// An undecodable stored value is treated as no record.
				bundleInfo = TimingInfo.parseFrom(app.config.flags.ByteString.copyFrom(ByteEncoding.decode(bundleBytes)));
			} catch (InvalidDataException e) {
				return null;
			}

			boolean retcode = false;
			String labelId = bundleInfo.getLabel();
			File file1 = FileUtil.getLabelFile(labelId, NPStringFog.decode(""), getVersionDir());
			if (!file1.exists()) {
				file1 = FileUtil.getLabelFile(labelId, NPStringFog.decode(""), getVersionDir());
			}

			File helperid = FileUtil.getLabelFile(labelId, NPStringFog.decode(""), getVersionDir());
			// The record is returned only if both the main file and the helper file are present in
			// the versioned directory.
			if (file1.exists() && helperid.exists()) {
				retcode = true;
			}

			if (retcode) {
				return bundleInfo;
			}
		}
		return null;
	}

	public final File getVersionDir() {
		// Created on demand under tempDir, so callers can rely on it existing.
		File versionDir = new File(tempDir, Integer.toString(idProvider.getVersionCode()));

		if (!versionDir.exists()) {
			versionDir.mkdir();
		}
		return versionDir;
	}

	public final String secondaryKey() {
		String prefix = NPStringFog.decode("");
		int version = idProvider.getVersionCode();
		// The key is a fixed prefix followed by the decimal version code, so each app version has
		// its own slots.
		return (new StringBuilder(17)).append(prefix).append(version).toString();
	}

	public final String primaryKey() {
		String prefix = NPStringFog.decode("");
		int version = idProvider.getVersionCode();
		return (new StringBuilder(17)).append(prefix).append(version).toString();
	}


}
