/*
 * Runs a tournament selection over the combined parent and child populations and returns the next
 * generation. The constructor joins both populations into one contender list and one parallel mark
 * list, and seeds the result with each population's best individual. getWinners then scores random
 * pairings, keeps the upper half of the contenders sorted by their natural ordering, stamps them
 * with the new generation, and appends two freshly generated individuals.
 */
package dordeFen.selection;

import biology.BehaviorSetGen;

import dordeFen.IndividualType;
import dordeFen.Population;
import dordeFen.behaviorSet.GenerateBehaviorGen;

import java.util.ArrayList;
import java.util.Random;
import java.util.SortedSet;
import java.util.TreeSet;

public class TournamentSelection implements GeneralSelection 
{
	/**
	 * contend and marks are parallel: the mark at index i belongs to contender i, parents first
	 * and then children.
	 */
	ArrayList<BehaviorSetGen> result, contend;
	ArrayList<Double> marks;
	int size;
	Random generator = new Random();
	int generation;
	SortedSet<BehaviorSetGen> ss;
	private IndividualType it;
	public TournamentSelection()
	{
		result= new ArrayList<BehaviorSetGen>();
		
	}
	public TournamentSelection(Population parents, Population children, IndividualType it)
	{
		this();
		this.it=it;
		this.contend= new ArrayList<BehaviorSetGen>();
		this.contend.addAll(parents.getBehaviorSetGen());
		this.contend.addAll(children.getBehaviorSetGen());
		this.marks = new ArrayList<Double>();
		this.marks.addAll(parents.getMarks());
		this.marks.addAll(children.getMarks());
		this.size = contend.size();
		// The new generation is the first child's generation plus one, so an empty children
		// population throws here.
		this.generation = children.getBehaviorSetGen().get(0).getGeneration()+1;
		int contador=0;
		if(parents.getBest()!=null)
		{
			result.add(parents.getBest());
			// contador moves on only when a parent best was added, so the child best below is
			// stamped at index 0 or 1 to match.
			result.get(contador++).setGeneration(generation);
		}
		if(children.getBest()!=null)
			{
			result.add(children.getBest());
		result.get(contador).setGeneration(generation);
		}
		
	}
	@Override
	public ArrayList<BehaviorSetGen> getWinners() 
	{
		this.tournament();
		return this.result;
	}
	
	
	private void tournament() 
	{
		int contador=0;
		// Runs size*10 random pairings; for 8 contenders that is 80 duels, and each duel credits
		// one win.
		while(contador++<size*10)
		{
			int r1=generator.nextInt(size);
			int r2=generator.nextInt(size);
			double cal1=marks.get(r1);
			double cal2=marks.get(r2);
			// Ties go to the first pick, r1.
			if(cal1>=cal2)
			{
				contend.get(r1).addWin();
			}
			else
			{
				contend.get(r2).addWin();
			}
		}
		// The TreeSet orders contenders by BehaviorSetGen's natural ordering and drops any two
		// that compare as equal, so ss can hold fewer than size elements.
		ss = new TreeSet<BehaviorSetGen>(contend);
		for(BehaviorSetGen temp: ss)
		{
			System.out.println(temp.getName()+"\t"+temp.getWins() +"\t"+marks.get(contend.indexOf(temp)));
		}
		// keep the upper half of the sorted contenders
		contador=0;
		for(BehaviorSetGen temp: ss)
		{
			// With 9 sorted elements, ss.size()/2 is 4, so tailSet from the fifth element adds the
			// last 5.
			if(contador==ss.size()/2)
			{
				result.addAll(ss.tailSet(temp));
				break;
			}
			contador++;
		}
		for(BehaviorSetGen temp: result)
		{
			temp.setGeneration(generation);
		}
		// Two newly generated individuals, labeled with the generation number, are added after the
		// survivors.
		GenerateBehaviorGen bg=it.getGenerator(String.valueOf(generation));
		result.add(bg.getBehaviorSetGen());
		bg=it.getGenerator(String.valueOf(generation));
		result.add(bg.getBehaviorSetGen());
	
	
		}
	

	
}
