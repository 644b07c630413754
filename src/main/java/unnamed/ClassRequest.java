/*
 * Serves as a value key that pairs a QualifiedClassId with a list, compared by both parts in
 * equals and combined in hashCode.
 */
package unnamed;

import java.util.List;

public final class ClassRequest {

    public final QualifiedClassId classId;
    public final List typeParametersCount;

    public ClassRequest(QualifiedClassId classId, List typeParametersCount) {
        // The getClass call makes construction throw a NullPointerException when classId is null.
        classId.getClass();
        this.classId = classId;
        this.typeParametersCount = typeParametersCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ClassRequest)) {
                return false;
            }

            ClassRequest classrequest = (ClassRequest) o;
            if (!EdgeShape.areEqual(classId, classrequest.classId) || !typeParametersCount.equals(classrequest.typeParametersCount)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two parts as 31 * classId hash + list hash; for example, hashes 2 and 5
        // give 67.
        int i = classId.hashCode();
        return typeParametersCount.hashCode() + i * 31;
    }

    @Override
    public final String toString() {
        return "ClassRequest(classId=" + classId + ", typeParametersCount=" + typeParametersCount + ")";
    }
}
