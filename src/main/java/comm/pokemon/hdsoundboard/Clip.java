package comm.pokemon.hdsoundboard;

// Represents an audio clip that has a resourceID and a title
public class Clip {    private String m_title;    private int m_resourceId;    public Clip(String title, int resourceId) {        m_title = title;        m_resourceId = resourceId;    }    public int getResourceId() {        return m_resourceId;    }    public String getTitle() {        return m_title;    }}
