/*
 * Computes node centralities for a graph given as a list of RelationEntryPair edges, keyed by the
 * edges' id strings. Closeness builds an undirected Graph, runs Dijkstra between every ordered
 * pair of vertices and also groups vertices into connected components. Degree counts edge
 * endpoints per id and normalises by the number of distinct ids.
 */
package garrimex;

import gtools.Graph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class Measures {

	public static HashMap CalcGraphClosenessCentrality(ArrayList relations, boolean weight) {
		HashMap result = new HashMap();
		Graph g = new Graph(false);
		
		ArrayList verts = new ArrayList();
		for (int i = 0; i < relations.size(); i++) {
			RelationEntryPair rep = (RelationEntryPair) relations.get(i);
			
			if (!weight) {
				g.addEdge(rep.getIdRef(), rep.getIdRef2(), "", 1.0);
			} else {
				g.addEdge(rep.getIdRef(), rep.getIdRef2(), "", rep.getValue());
			}
			
			if (!verts.contains(rep.getIdRef())) {
				verts.add(rep.getIdRef());
			}
			if (!verts.contains(rep.getIdRef2())) {
				verts.add(rep.getIdRef2());
			}

		}
		
		// Set once any pair of vertices has no path, which later forces every closeness value to
		// zero.
		boolean isNull = false;
		// connected components, each a list of vertices
		ArrayList ostrovi = new ArrayList();
		for (int i = 0; i < verts.size(); i++){
			String from = (String) verts.get(i);
			HashMap dist = new HashMap();
			dist.put(from, 0);
			Integer all = 0;
			for (int j = 0; j < verts.size(); j++) {
				String to = (String) verts.get(j);
				if (!from.equals(to)){
					try {
						ArrayList results = g.dijkstra(from, to);
						// The first element of the Dijkstra result is taken as the path length,
						// cast to int, so weighted distances lose any fraction.
						int k = (int) results.get(0);
						
						dist.put(to, k);				
						all += k;
					} catch (Exception ex) {
						// vertices are not connected
						isNull = true;
						
						dist.put(to, -1);
					}
				}
			}
			// For a path A-B-C with unit weights, A has distances 1 and 2, so its closeness is
			// 2/3; B has 1 and 1, giving 1.0. A lone vertex gives 0/0.0, which is NaN.
			result.put(from, (verts.size() - 1) / all.doubleValue());
			
			if (ostrovi.size() == 0) {
				ArrayList arr = new ArrayList();
				arr.add(from);
				
				ostrovi.add(arr);
			}
			boolean isInOstrovi = false;
			for (int o2 = 0; o2 < ostrovi.size(); o2++) {
				ArrayList arr = (ArrayList) ostrovi.get(o2);					
				if (arr.contains(from)) {
					isInOstrovi = true;
					break;
				}
			}
			if (!isInOstrovi) {
				ArrayList arr = new ArrayList();
				arr.add(from);
				
				ostrovi.add(arr);
			}
			// Every vertex reachable from the current one is added to the component list that
			// already holds it, so a vertex reached from an earlier vertex joins that earlier
			// vertex's list.
			for (int j = 0; j < verts.size(); j++) {
				String otherKey = (String) verts.get(j);
				
				int distance = (int) dist.get(otherKey);
				if (distance >= 0){
					for (int o2 = 0; o2 < ostrovi.size(); o2++) {						
						ArrayList arr = (ArrayList) ostrovi.get(o2);
						
						if (arr.contains(from) && !arr.contains(otherKey)) {						
							arr.add(otherKey);			
						}						
						ostrovi.set(o2, arr);
					}
				}				
			}
		}
		// When the graph is disconnected, the per-vertex closeness values computed above are all
		// overwritten with 0.0.
		if (isNull) {
			for (int i = 0; i < verts.size(); i++) {
				String from = (String) verts.get(i);
				result.put(from, 0.0);
			}
		}
		
		HashMap resultAll = new HashMap();
		resultAll.put("closeness", result);
		resultAll.put("components", ostrovi.size());
		
		return resultAll;
	}

	public static HashMap CalcGraphDegreeCentrality(ArrayList relations, boolean weight) {
		HashMap result = new HashMap();
		for (int i = 0; i < relations.size(); i++) {
			RelationEntryPair rep = (RelationEntryPair) relations.get(i);
			
			if (result.containsKey(rep.getIdRef())) {
				result.put(rep.getIdRef(), ((int) result.get(rep.getIdRef())) + 1);
			} else {
				result.put(rep.getIdRef(), 1);
			}
			
			if (result.containsKey(rep.getIdRef2())) {
				result.put(rep.getIdRef2(), ((int) result.get(rep.getIdRef2())) + 1);
			} else {
				result.put(rep.getIdRef2(), 1);
			}
		}
		
		String [] keys = new String[result.size()];
		int i = 0;
		
		for (Iterator itr = result.keySet().iterator(); itr.hasNext();) {
			keys[i] = (String) itr.next();
			i++;
		}
		
		for ( i = 0; i < keys.length; i++) {
			// For edges A-B and A-C there are three ids, so A gets 2/2 = 1.0 and B and C get 1/2 =
			// 0.5. Repeated pairs count again.
			double dv = (int) result.get(keys[i]) / (double) (keys.length - 1);
			
			result.put(keys[i], dv);
		}
		
		return result;
	}
}
