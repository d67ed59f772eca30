package local.build.aar;

import javax.inject.Named;
import javax.inject.Singleton;

import org.apache.maven.artifact.handler.ArtifactHandler;

/**
 * Handler for dependency type {@code aar}. Maven's fallback handler for an unknown type keeps such
 * artifacts off every class path; this one puts them on it ({@code addedToClasspath}). Its extension
 * is {@code jar}, so a typed ({@code <type>aar</type>}) and an untyped reference to the same module
 * form one conflict group ({@code g:a:jar}) and both ask for {@code g:a:jar:v}, which
 * {@link AarWorkspaceReader} serves from the AAR.
 */
@Named("aar")
@Singleton
public class AarArtifactHandler implements ArtifactHandler {
    public String getExtension() { return "jar"; }
    public String getDirectory() { return "aars"; }
    public String getClassifier() { return null; }
    public String getPackaging() { return "aar"; }
    public boolean isIncludesDependencies() { return false; }
    public String getLanguage() { return "java"; }
    public boolean isAddedToClasspath() { return true; }
}
