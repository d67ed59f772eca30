package local.build.aar;

import javax.inject.Named;
import javax.inject.Singleton;

import org.apache.maven.AbstractMavenLifecycleParticipant;
import org.apache.maven.execution.MavenSession;
import org.eclipse.aether.DefaultRepositorySystemSession;
import org.eclipse.aether.RepositorySystemSession;
import org.eclipse.aether.util.graph.transformer.ChainedDependencyGraphTransformer;
import org.eclipse.aether.util.graph.transformer.ConflictResolver;
import org.eclipse.aether.util.graph.transformer.JavaDependencyContextRefiner;
import org.eclipse.aether.util.graph.transformer.JavaScopeDeriver;
import org.eclipse.aether.util.graph.transformer.JavaScopeSelector;
import org.eclipse.aether.util.graph.transformer.SimpleOptionalitySelector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Switches dependency conflict resolution from Maven's "nearest wins" to "highest version wins"
 * (as Gradle does), which AndroidX needs: nearest-wins picks inconsistent family versions and
 * fails on AndroidX's exact ranges such as {@code [1.7.6,1.7.6]} vs {@code [1.7.2,1.7.2]}.
 * The graph transformer is Maven's default chain with only the version selector replaced.
 * dependencyManagement still overrides. {@code -Daar.nearestWins=true} keeps Maven's default.
 */
@Named("aar")
@Singleton
public class AarSessionParticipant extends AbstractMavenLifecycleParticipant {
    private static final Logger LOG = LoggerFactory.getLogger(AarSessionParticipant.class);

    @Override
    public void afterSessionStart(MavenSession session) {
        String off = session.getUserProperties().getProperty("aar.nearestWins",
                session.getSystemProperties().getProperty("aar.nearestWins", "false"));
        if (Boolean.parseBoolean(off)) {
            LOG.info("aar-ext: nearest-wins conflict resolution kept (-Daar.nearestWins)");
            return;
        }
        RepositorySystemSession rs = session.getRepositorySession();
        if (!(rs instanceof DefaultRepositorySystemSession)) {
            LOG.warn("aar-ext: cannot set highest-version-wins (session is {})", rs.getClass().getName());
            return;
        }
        ((DefaultRepositorySystemSession) rs).setDependencyGraphTransformer(new ChainedDependencyGraphTransformer(
                new ConflictResolver(new HighestVersionSelector(), new JavaScopeSelector(),
                        new SimpleOptionalitySelector(), new JavaScopeDeriver()),
                new JavaDependencyContextRefiner()));
        LOG.debug("aar-ext: highest-version-wins conflict resolution enabled");
    }

    /** Picks the highest version of a conflict group (version ranges are ignored); ties go to the nearest. */
    static final class HighestVersionSelector extends ConflictResolver.VersionSelector {
        @Override
        public void selectVersion(ConflictResolver.ConflictContext context) {
            ConflictResolver.ConflictItem winner = null;
            for (ConflictResolver.ConflictItem item : context.getItems()) {
                if (winner == null) {
                    winner = item;
                    continue;
                }
                int c = item.getNode().getVersion().compareTo(winner.getNode().getVersion());
                if (c > 0 || (c == 0 && item.getDepth() < winner.getDepth())) {
                    winner = item;
                }
            }
            context.setWinner(winner);
        }
    }
}
