/*
 * Writes a GraphML file from three relation pairs, parses it with namespaces and checks the nodes,
 * node labels, edges, line styles and edge label. The second pair names a again, and the third
 * names b and c again, so the node checks show each name written once with the label it was given
 * the first time.
 */
package garrimex;

import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class GraphMLGeneratorExTest {
    /**
     * Namespace of the graphics elements, so NodeLabel, LineStyle and EdgeLabel are looked up in
     * it instead of by plain tag name.
     */
    static final String Y = "http://www.yworks.com/xml/graphml";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void WritesEachNodeOnceAndReversedEdgesWithWidthColorAndLabels() throws Exception {
        ArrayList relations = new ArrayList();
        // The "&" and "<>" label must come back intact from the parser, which requires it to have
        // been entity-encoded in the file.
        relations.add(new RelationEntryPair("a", "b", 18, "x & <y>", "b1 /// b2 /// b3 /// b4", false, "1"));
        relations.add(new RelationEntryPair("c", "a", -1, "c1 /// c2 /// c3", "ignored", true, "2"));
        relations.add(new RelationEntryPair("b", "c", 0, "b", "c1 /// c2", false, "3"));
        File file = folder.newFile("g.graphml");
        // With -1 and 18 as the generator's bounds, the edge of value 18 is expected at width 20
        // in black and the -1 edge at width 1 in red.
        new GraphMLGeneratorEx(-1, 18, file.getPath()).CreateGraphMLFileFromPairs(relations);

        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        Document doc = dbf.newDocumentBuilder().parse(file);
        // Six endpoints name only three distinct nodes, so three node elements are expected.
        NodeList nodes = doc.getElementsByTagName("node");
        assertEquals(3, nodes.getLength());
        NodeList labels = doc.getElementsByTagNameNS(Y, "NodeLabel");
        assertEquals("x & <y>", labels.item(0).getTextContent());
        // Four " /// " parts are shown as the first three joined by commas and then "..", while
        // c's three parts appear under its name in parentheses.
        assertEquals("b1,b2,b3,..", labels.item(1).getTextContent());
        assertEquals("c \n(c1,c2,c3)", labels.item(2).getTextContent());

        NodeList edges = doc.getElementsByTagName("edge");
        assertEquals(3, edges.getLength());
        // The first edge is written reversed: pair a to b becomes source b, target a.
        Element first = (Element) edges.item(0);
        assertEquals("b", first.getAttribute("source"));
        assertEquals("a", first.getAttribute("target"));
        NodeList lines = doc.getElementsByTagNameNS(Y, "LineStyle");
        assertEquals("20", ((Element) lines.item(0)).getAttribute("width"));
        assertEquals("#000000", ((Element) lines.item(0)).getAttribute("color"));
        assertEquals("1", ((Element) lines.item(1)).getAttribute("width"));
        assertEquals("#ff0000", ((Element) lines.item(1)).getAttribute("color"));
        // The label is the value as a double, then "/", then the pair's last argument.
        assertEquals("18.0/1", doc.getElementsByTagNameNS(Y, "EdgeLabel").item(0).getTextContent());
    }
}
