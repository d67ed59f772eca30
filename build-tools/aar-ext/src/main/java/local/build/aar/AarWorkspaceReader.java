/*
 * Serves Android library classes to Maven as a workspace reader: a request for a module's jar, or
 * an explicit aar request, is answered with a jar built from the AAR. findArtifact filters
 * requests and sets a per-thread flag, then classesJar checks the marker and cached outputs beside
 * the AAR in the local repository. When those outputs are missing, classesJar resolves the AAR
 * through the repository system and hands it to unpack. unpack extracts into a temporary
 * directory, merges the jars into a temporary file, then moves both into place. POM packaging
 * answers are cached per path for the reader's lifetime.
 */
package local.build.aar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;
import javax.inject.Singleton;

import org.apache.maven.RepositoryUtils;
import org.apache.maven.execution.MavenSession;
import org.apache.maven.model.io.xpp3.MavenXpp3Reader;
import org.apache.maven.plugin.LegacySupport;
import org.eclipse.aether.RepositorySystem;
import org.eclipse.aether.RepositorySystemSession;
import org.eclipse.aether.artifact.Artifact;
import org.eclipse.aether.artifact.DefaultArtifact;
import org.eclipse.aether.repository.RemoteRepository;
import org.eclipse.aether.repository.WorkspaceReader;
import org.eclipse.aether.repository.WorkspaceRepository;
import org.eclipse.aether.resolution.ArtifactRequest;
import org.eclipse.aether.resolution.ArtifactResolutionException;
import org.eclipse.aether.transfer.ArtifactNotFoundException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Serves Android AARs as plain class-path jars. Maven consults the "ide" workspace reader before
 * the local repository for every artifact. For {@code g:a:jar:v} whose POM (already in the local
 * repository after dependency collection) says {@code <packaging>aar</packaging>}, or for any
 * {@code g:a:aar:v} request, it resolves {@code g:a:aar:v} through the normal RepositorySystem
 * (guarded against re-entry), unpacks it to {@code <localrepo>/.../a-v.aar-unpacked/} (used by
 * build-tools/aapt.sh for res/ and AndroidManifest.xml) and returns {@code a-v.aar-classes.jar} =
 * classes.jar + libs/*.jar merged. KMP root modules (e.g. androidx.compose.ui:ui) have packaging aar
 * but publish no .aar: an {@code a-v.aar-missing} marker is written and Maven uses the plain jar.
 */
@Named("ide")
@Singleton
public class AarWorkspaceReader implements WorkspaceReader {
    private static final Logger LOG = LoggerFactory.getLogger(AarWorkspaceReader.class);
    /**
     * Set while classesJar runs, so the nested resolveArtifact lookup gets null from this reader
     * and falls through to the repositories instead of recursing. Other threads are not affected.
     */
    private static final ThreadLocal<Boolean> BUSY = new ThreadLocal<>();

    private final WorkspaceRepository repository = new WorkspaceRepository("aar-ext");
    /**
     * Maps a POM path to whether its packaging is aar; each path is parsed once, so a POM edited
     * during the build is not re-read.
     */
    private final Map<String, Boolean> aarPoms = new ConcurrentHashMap<>();
    /**
     * Looked up through get() at each use in classesJar rather than held as an instance.
     */
    private final Provider<RepositorySystem> system;
    /**
     * Supplies the current MavenSession; when it is null, findArtifact declines every request.
     */
    private final LegacySupport legacy;

    @Inject
    public AarWorkspaceReader(Provider<RepositorySystem> system, LegacySupport legacy) {
        this.system = system;
        this.legacy = legacy;
    }

    public WorkspaceRepository getRepository() { return repository; }

    /**
     * Listing no versions keeps this reader out of version-range resolution; only exact
     * coordinates are served.
     */
    public List<String> findVersions(Artifact artifact) { return Collections.emptyList(); }

    /**
     * Null means "not handled here" and Maven moves on to the local repository. For example,
     * g:a:jar:1.0 with an aar POM gets the merged jar, while g:a:jar:1.0:sources is declined.
     */
    public File findArtifact(Artifact a) {
        MavenSession session = legacy.getSession();
        // The BUSY check comes first, so a nested call returns before touching any file.
        if (BUSY.get() != null || session == null || !a.getClassifier().isEmpty()) return null;
        RepositorySystemSession rs = session.getRepositorySession();
        // Only jar requests pay for the POM check; pom and other extensions are declined without
        // disk access.
        boolean wanted = "aar".equals(a.getExtension()) || ("jar".equals(a.getExtension()) && pomSaysAar(rs, a));
        if (!wanted) return null;
        // finally clears the flag even when resolution or unpacking throws.
        BUSY.set(Boolean.TRUE);
        try {
            return classesJar(session, rs, a);
        } catch (IOException e) {
            LOG.warn("aar-ext: cannot unpack {}: {}", a, e.toString());
            return null;
        } finally {
            BUSY.remove();
        }
    }

    /**
     * Path under the local repository's layout; the file need not exist.
     */
    private File local(RepositorySystemSession rs, Artifact a) {
        return new File(rs.getLocalRepository().getBasedir(), rs.getLocalRepositoryManager().getPathForLocalArtifact(a));
    }

    /**
     * Reads only a POM already on disk. A missing POM returns false without caching, so a later
     * call can still see aar once the POM arrives.
     */
    private boolean pomSaysAar(RepositorySystemSession rs, Artifact a) {
        File pom = local(rs, new DefaultArtifact(a.getGroupId(), a.getArtifactId(), "", "pom", a.getVersion()));
        if (!pom.isFile()) return false;
        return aarPoms.computeIfAbsent(pom.getPath(), p -> {
            try (InputStream in = new FileInputStream(pom)) {
                return "aar".equals(new MavenXpp3Reader().read(in, false).getPackaging());
            } catch (Exception e) {
                return false;
            }
        });
    }

    /**
     * Three siblings derive from the AAR path, e.g. a-1.0.aar-missing, a-1.0.aar-classes.jar and
     * a-1.0.aar-unpacked.
     */
    private File classesJar(MavenSession session, RepositorySystemSession rs, Artifact a) throws IOException {
        Artifact aarArtifact = new DefaultArtifact(a.getGroupId(), a.getArtifactId(), "", "aar", a.getVersion());
        File aar = local(rs, aarArtifact);
        File missing = new File(aar.getPath() + "-missing");
        File jar = new File(aar.getPath() + "-classes.jar");
        File dir = new File(aar.getPath() + "-unpacked");
        // The marker skips every further lookup for this module until it is deleted.
        if (missing.exists()) return null;
        // Both outputs must exist; if either is absent, the AAR is resolved and both are rebuilt.
        if (!(jar.isFile() && dir.isDirectory())) {
            // Uses the current project's repositories when a project is being built, otherwise the
            // request's repositories prepared for this session.
            List<RemoteRepository> repos = session.getCurrentProject() != null
                    ? session.getCurrentProject().getRemoteProjectRepositories()
                    : system.get().newResolutionRepositories(rs,
                            RepositoryUtils.toRepos(session.getRequest().getRemoteRepositories()));
            try {
                aar = system.get().resolveArtifact(rs, new ArtifactRequest(aarArtifact, repos, null)).getArtifact().getFile();
            } catch (ArtifactResolutionException e) {
                // A marker is written only if every failure is not-found, so a transfer error is
                // retried next build. An empty exception list also counts as not found.
                boolean notFound = e.getResult().getExceptions().stream().allMatch(x -> x instanceof ArtifactNotFoundException);
                // An explicit aar request that fails writes no marker.
                if (notFound && !"aar".equals(a.getExtension())) {
                    missing.createNewFile(); // KMP root module: POM says aar, only a jar is published
                }
                LOG.debug("aar-ext: no .aar for {}, using the plain artifact", a);
                return null;
            }
            unpack(aar, dir, jar);
        }
        return jar;
    }

    /** Unpacks the AAR into dir and writes classes.jar + libs/*.jar as one jar; both moved into place atomically. */
    private static synchronized void unpack(File aar, File dir, File jar) throws IOException {
        // Repeated under the lock: another thread may have built both while this one waited, since
        // all unpacks share one static monitor.
        if (jar.isFile() && dir.isDirectory()) return;
        File tmpDir = new File(dir.getPath() + ".tmp" + System.nanoTime());
        try (ZipInputStream zin = new ZipInputStream(new FileInputStream(aar))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                File f = new File(tmpDir, e.getName());
                // Skips entries whose canonical path leaves tmpDir, e.g. "../x".
                if (!f.getCanonicalPath().startsWith(tmpDir.getCanonicalPath() + File.separator)) continue;
                if (e.isDirectory()) { f.mkdirs(); continue; }
                // Parents are created because an archive may list files without their directory
                // entries.
                f.getParentFile().mkdirs();
                Files.copy(zin, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // classes.jar comes first, then libs sorted by name; on a duplicate name the first copy
        // wins.
        List<File> parts = new ArrayList<>();
        parts.add(new File(tmpDir, "classes.jar"));
        // listFiles gives null when libs/ is absent.
        File[] libs = new File(tmpDir, "libs").listFiles((d, n) -> n.endsWith(".jar"));
        if (libs != null) { Arrays.sort(libs); parts.addAll(Arrays.asList(libs)); }
        File tmpJar = new File(jar.getPath() + ".tmp" + System.nanoTime());
        Set<String> seen = new HashSet<>();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(tmpJar))) {
            // ZipOutputStream throws on closing with no entries, as would happen for an AAR
            // without classes.jar.
            out.putNextEntry(new ZipEntry("META-INF/")); // never an empty zip
            seen.add("META-INF/");
            for (File part : parts) {
                if (!part.isFile()) continue;
                try (ZipInputStream zin = new ZipInputStream(new FileInputStream(part))) {
                    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                        // ZipOutputStream rejects duplicate names, so later copies are dropped.
                        if (!seen.add(e.getName())) continue;
                        // A fresh entry keeps only the name and time, so the source's sizes and
                        // CRC don't clash with the re-deflated data.
                        ZipEntry copy = new ZipEntry(e.getName());
                        copy.setTime(e.getTime());
                        out.putNextEntry(copy);
                        if (!e.isDirectory()) copyStream(zin, out);
                    }
                }
            }
        }
        // Clears a stale directory left when only the jar was missing, since the move cannot
        // replace a non-empty directory.
        if (dir.exists()) deleteTree(dir);
        // The temporary paths are siblings of the targets, so the atomic move stays on one file
        // system.
        Files.move(tmpDir.toPath(), dir.toPath(), StandardCopyOption.ATOMIC_MOVE);
        Files.move(tmpJar.toPath(), jar.toPath(), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
    }

    private static void copyStream(InputStream in, ZipOutputStream out) throws IOException {
        byte[] buf = new byte[65536];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
    }

    private static void deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) deleteTree(c);
        f.delete();
    }
}
